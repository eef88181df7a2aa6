package unnamed;

/** One step of a bitsliced network over a CipherState; the arrays may be left untouched. */
interface BlockTransform {
    /**
     * Nothing is returned; any result can only be written into output.
     */
    void transform(byte[] input, byte[] output);
}
