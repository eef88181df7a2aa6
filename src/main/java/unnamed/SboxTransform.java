/*
 * Runs a fixed straight-line boolean circuit over the words of a CipherState and rewrites them in
 * place on each call to transform. The object keeps only a reference to that state; transform
 * reads and writes the state's wire fields and nothing else, so its result is seen through the
 * state object and not through the byte arrays it is given. Each statement applies AND, AND-NOT,
 * OR or XOR to two words, or NOT to one, with no shifts, so every bit position is computed on its
 * own, in parallel with the others. Many words are used as scratch and overwritten several times,
 * which makes the order of the statements part of what they compute. Several words written near
 * the end are read near the start, so the effect of a call depends on the calls before it.
 */
package unnamed;

/**
 * Meets the BlockTransform contract by working on the state words rather than the byte arrays.
 * Nothing in the class reassigns the state reference after the constructor, so one instance always
 * works on the same CipherState object.
 */
final class SboxTransform
        implements BlockTransform
{
    /**
     * The only data the object holds. Every read and write made by transform goes through this one
     * reference.
     */
    private CipherState state;

    /**
     * The state is stored without a null check. A null state only fails later, on the first field
     * access in transform.
     */
    SboxTransform(CipherState state)
    {
        // The reference is stored, not copied. Words that transform writes land in the very object
        // the caller passed in, and changes the caller makes to that object between calls are what
        // the next call reads.
        this.state = state;
    }

    /**
     * Both arguments are ignored, so null or arrays of any length pass through without effect.
     * Each call reads a set of words, combines them through scratch words, and XORs the results
     * into some of the state's own words; some of those are then complemented, and some are reused
     * later in the same call. Calling it twice does not undo the first call and gives a different
     * result from calling it once, because words such as wire46, wire136, wire158 and wire15 are
     * written near the end and read again near the start.
     */
    @Override
    public final void transform(byte[] in, byte[] out)
    {
        /* Bitsliced boolean circuit: updates the shared state words in place; the byte arrays are not used. */
        state.wire91 = state.wire95 ^ state.wire91;
        // AND-NOT keeps the bits of the left word that are clear in the right word. With wire91 =
        // 0b0110 and wire121 = 0b0011, only bit 2 survives and the result is 0b0100. The same
        // pattern appears throughout the method.
        state.wire91 = state.wire91 & ~state.wire121;
        state.wire91 = state.wire28 ^ state.wire91;
        state.wire66 = state.wire91 ^ state.wire66;
        state.wire66 = state.wire123 & ~state.wire66;
        state.wire66 = state.wire177 ^ state.wire66;
        state.wire46 = state.wire66 ^ state.wire46;
        // From here on, wire46 means the newly XORed word. Together with wire164 and wire38 it
        // fills the scratch words wire66, wire177, wire123, wire91, wire28 and wire95. The entry
        // values of all six were already read in the group above, so moving any of these
        // assignments higher would feed a scratch value into that group instead.
        state.wire66 = state.wire46 & ~state.wire164;
        state.wire177 = state.wire38 & state.wire66;
        state.wire123 = state.wire38 & ~state.wire46;
        state.wire91 = state.wire38 & state.wire46;
        state.wire28 = state.wire46 & state.wire164;
        state.wire95 = state.wire164 & ~state.wire28;
        // wire131 and wire173 are updated by XOR rather than replaced. Their entry values survive
        // only mixed into the new words, and later steps read only the mixed forms.
        state.wire131 = state.wire28 ^ state.wire131;
        state.wire91 = state.wire28 ^ state.wire91;
        // The AND of wire76 and wire91 is saved into wire33 before wire91 is widened to the OR on
        // the next line. This leaves both combinations of the same pair available: for wire76 =
        // 0b1010 and wire91 = 0b0110, wire33 becomes 0b0010 and wire91 becomes 0b1110.
        state.wire33 = state.wire76 & state.wire91;
        state.wire91 = state.wire91 | state.wire76;
        state.wire185 = state.wire38 & state.wire28;
        state.wire185 = state.wire46 ^ state.wire185;
        state.wire185 = state.wire185 | state.wire76;
        state.wire173 = state.wire28 ^ state.wire173;
        state.wire74 = state.wire76 & state.wire173;
        state.wire74 = state.wire131 ^ state.wire74;
        state.wire85 = state.wire173 | state.wire76;
        state.wire85 = state.wire131 ^ state.wire85;
        // wire58 takes its entry value XOR wire46, is masked by wire76, is mixed with wire173, and
        // is then cleared wherever wire30 has a bit set. wire30 is still its entry value here,
        // because it is only XORed much further down.
        state.wire58 = state.wire46 ^ state.wire58;
        state.wire58 = state.wire76 & state.wire58;
        state.wire58 = state.wire173 ^ state.wire58;
        state.wire58 = state.wire58 & ~state.wire30;
        // wire173 is replaced by the OR of wire46 and wire164. The following lines read this OR,
        // and wire173 is narrowed again below by clearing the wire164 bits, so the statements
        // between must stay in this order.
        state.wire173 = state.wire46 | state.wire164;
        state.wire131 = state.wire38 & ~state.wire173;
        state.wire131 = state.wire164 ^ state.wire131;
        state.wire131 = state.wire76 & state.wire131;
        // wire187 takes wire38 AND wire173 and is then mixed with wire95. Further down, the same
        // AND is formed again into wire187, because the mixed copy has been folded into wire94 and
        // wire131 and no longer holds the plain AND.
        state.wire187 = state.wire38 & state.wire173;
        state.wire187 = state.wire95 ^ state.wire187;
        // wire94 is built from wire76, wire187 and the entry value of wire119. wire119 is
        // overwritten two lines further down, so its entry value is read only by this statement.
        state.wire94 = state.wire76 | state.wire187;
        state.wire94 = state.wire119 ^ state.wire94;
        state.wire131 = state.wire187 ^ state.wire131;
        state.wire131 = state.wire131 & ~state.wire30;
        state.wire187 = state.wire38 & state.wire173;
        // wire173 & ~wire164 is the same as wire46 & ~wire164 here, because wire173 holds their
        // OR. For wire46 = 0b1100 and wire164 = 0b1010, the OR 0b1110 minus 0b1010 leaves 0b0100.
        state.wire173 = state.wire173 & ~state.wire164;
        state.wire187 = state.wire173 ^ state.wire187;
        state.wire187 = state.wire76 | state.wire187;
        state.wire119 = state.wire38 & ~state.wire173;
        state.wire119 = state.wire66 ^ state.wire119;
        state.wire119 = state.wire119 & ~state.wire76;
        // wire99 holds the bits of wire164 not in wire46, and wire6 absorbs it by XOR. The updated
        // wire6 feeds both the wire73 and the wire94 chains that follow, and later steps read it
        // again.
        state.wire99 = state.wire164 & ~state.wire46;
        state.wire6 = state.wire99 ^ state.wire6;
        state.wire73 = state.wire6 & ~state.wire76;
        state.wire73 = state.wire123 ^ state.wire73;
        // OR with wire30 forces to one every bit where wire30 is set, before wire94 is XORed in.
        // The result is that wire73 differs from wire94 in all bits where wire30 is one, whatever
        // the other operand was.
        state.wire73 = state.wire30 | state.wire73;
        state.wire73 = state.wire94 ^ state.wire73;
        state.wire94 = state.wire6 & ~state.wire76;
        state.wire94 = state.wire46 ^ state.wire94;
        state.wire94 = state.wire30 | state.wire94;
        state.wire123 = state.wire38 & state.wire99;
        state.wire123 = state.wire173 ^ state.wire123;
        state.wire119 = state.wire123 ^ state.wire119;
        state.wire119 = state.wire30 | state.wire119;
        // wire173 now holds wire46 XOR wire164, replacing the narrowed form above. The next
        // several statements mask wire38 with it (wire38 & ~wire173, wire38 & wire173); with
        // wire46 = 0b1100 and wire164 = 0b1010, wire173 is 0b0110.
        state.wire173 = state.wire46 ^ state.wire164;
        state.wire177 = state.wire173 ^ state.wire177;
        state.wire185 = state.wire177 ^ state.wire185;
        state.wire58 = state.wire185 ^ state.wire58;
        state.wire185 = state.wire38 & ~state.wire173;
        state.wire185 = state.wire95 ^ state.wire185;
        state.wire187 = state.wire185 ^ state.wire187;
        state.wire119 = state.wire187 ^ state.wire119;
        state.wire187 = state.wire38 & ~state.wire173;
        state.wire187 = state.wire66 ^ state.wire187;
        state.wire187 = state.wire76 & state.wire187;
        state.wire187 = state.wire6 ^ state.wire187;
        state.wire187 = state.wire187 & ~state.wire30;
        state.wire187 = state.wire74 ^ state.wire187;
        // This uses wire54 as it was on entry. wire54 is only XORed much later, in the block that
        // builds wire176, so every read of wire54 up to that point sees the entry value.
        state.wire187 = state.wire54 & ~state.wire187;
        state.wire74 = state.wire38 & state.wire173;
        state.wire74 = state.wire66 ^ state.wire74;
        state.wire74 = state.wire74 & ~state.wire76;
        state.wire74 = state.wire28 ^ state.wire74;
        state.wire74 = state.wire74 & ~state.wire30;
        state.wire74 = state.wire85 ^ state.wire74;
        state.wire74 = state.wire74 & state.wire54;
        state.wire74 = state.wire119 ^ state.wire74;
        // wire129 absorbs the wire74 chain by XOR. The updated word then acts as a mask or
        // selector for wire143, wire126, wire49, wire60, wire128, wire150, wire65 and wire146
        // below, so it has to be written before any of them.
        state.wire129 = state.wire74 ^ state.wire129;
        state.wire143 = state.wire143 & state.wire129;
        state.wire143 = state.wire52 ^ state.wire143;
        state.wire52 = state.wire129 & state.wire126;
        state.wire52 = state.wire90 ^ state.wire52;
        state.wire49 = state.wire129 & state.wire49;
        state.wire49 = state.wire8 ^ state.wire49;
        // wire161 is used as a mask here and in the wire128, wire150 and wire146 steps, all before
        // it is XORed and complemented later in the method. Each of these steps therefore sees the
        // entry value of wire161.
        state.wire49 = state.wire161 & state.wire49;
        state.wire60 = state.wire129 | state.wire60;
        state.wire60 = state.wire126 ^ state.wire60;
        state.wire49 = state.wire60 ^ state.wire49;
        // wire38 is still its entry value at this point; it is first overwritten in the block
        // after wire9 is updated. Moving that overwrite above this XOR would change wire49 and
        // everything derived from it.
        state.wire49 = state.wire49 ^ state.wire38;
        // Derives the two-input combinations of wire49 and wire64 into scratch words that the
        // wire132 block picks among later. With wire49 = 0b1100 and wire64 = 0b1010: AND gives
        // 0b1000 into wire60, the two AND-NOT forms give 0b0100 into wire8 and 0b0010 into wire126
        // and wire85, XOR gives 0b0110 and OR gives 0b1110.
        state.wire60 = state.wire49 & state.wire64;
        state.wire126 = state.wire64 & ~state.wire60;
        state.wire8 = state.wire49 & ~state.wire64;
        state.wire90 = state.wire14 & state.wire49;
        state.wire74 = state.wire49 ^ state.wire64;
        state.wire119 = state.wire64 | state.wire49;
        state.wire85 = state.wire64 & ~state.wire49;
        state.wire128 = state.wire129 & ~state.wire128;
        state.wire128 = state.wire3 ^ state.wire128;
        state.wire128 = state.wire161 & ~state.wire128;
        state.wire128 = state.wire143 ^ state.wire128;
        // wire24 absorbs wire128 by XOR, and the updated wire24 is paired with wire86 and wire44
        // in the statements that follow. wire128 is then reused as scratch for a different
        // combination of those words.
        state.wire24 = state.wire128 ^ state.wire24;
        state.wire128 = state.wire24 | state.wire86;
        state.wire128 = state.wire86 ^ state.wire128;
        state.wire128 = state.wire128 & ~state.wire44;
        // NOT flips every bit of the word. A low value such as 0b0101 becomes ...11111010, with
        // ones across all upper bits, so a complemented word is never small even when its operand
        // is.
        state.wire143 = ~state.wire24;
        state.wire3 = state.wire86 & ~state.wire24;
        state.wire3 = state.wire44 | state.wire3;
        state.wire66 = state.wire86 ^ state.wire24;
        state.wire6 = state.wire66 & state.wire44;
        state.wire185 = state.wire24 | state.wire86;
        state.wire150 = state.wire150 & state.wire129;
        state.wire150 = state.wire168 ^ state.wire150;
        state.wire150 = state.wire161 & ~state.wire150;
        state.wire65 = state.wire129 & ~state.wire65;
        state.wire65 = state.wire17 ^ state.wire65;
        state.wire150 = state.wire65 ^ state.wire150;
        // wire93 absorbs wire150 by XOR, and the updated wire93 is masked by wire122 to rebuild
        // wire150 and wire65 as scratch words.
        state.wire93 = state.wire150 ^ state.wire93;
        state.wire150 = state.wire93 & ~state.wire122;
        state.wire65 = state.wire93 & ~state.wire122;
        state.wire146 = state.wire146 & state.wire129;
        state.wire146 = state.wire165 ^ state.wire146;
        state.wire146 = state.wire161 & ~state.wire146;
        state.wire146 = state.wire52 ^ state.wire146;
        // wire42 absorbs wire146; wire52 then holds its complement. The wire26 block further down
        // uses wire42 as a mask many times before wire42 is itself overwritten.
        state.wire42 = state.wire146 ^ state.wire42;
        state.wire146 = state.wire124 & ~state.wire42;
        state.wire52 = ~state.wire42;
        state.wire165 = state.wire38 & ~state.wire173;
        state.wire165 = state.wire164 ^ state.wire165;
        state.wire165 = state.wire165 | state.wire76;
        state.wire165 = state.wire123 ^ state.wire165;
        state.wire131 = state.wire165 ^ state.wire131;
        state.wire187 = state.wire131 ^ state.wire187;
        // wire121 receives its first update of the call here. It is XORed again near the end of
        // the method, and every statement in between reads this intermediate value.
        state.wire121 = state.wire187 ^ state.wire121;
        state.wire183 = state.wire183 & ~state.wire121;
        state.wire183 = state.wire179 ^ state.wire183;
        // The entry value of wire179 was read just above, when wire183 was formed. wire179 is now
        // free for a new chain through wire88, wire125, wire97 and wire0 that ends OR-ed with
        // wire83.
        state.wire179 = state.wire121 | state.wire88;
        state.wire179 = state.wire125 ^ state.wire179;
        state.wire179 = state.wire97 & ~state.wire179;
        state.wire179 = state.wire0 ^ state.wire179;
        state.wire179 = state.wire179 | state.wire83;
        state.wire96 = state.wire96 & ~state.wire121;
        state.wire96 = state.wire138 ^ state.wire96;
        state.wire96 = state.wire97 & ~state.wire96;
        state.wire142 = state.wire121 & ~state.wire142;
        state.wire142 = state.wire163 ^ state.wire142;
        state.wire138 = state.wire88 & ~state.wire121;
        state.wire138 = state.wire163 ^ state.wire138;
        state.wire92 = state.wire121 | state.wire92;
        state.wire92 = state.wire180 ^ state.wire92;
        state.wire92 = state.wire97 & ~state.wire92;
        state.wire92 = state.wire142 ^ state.wire92;
        state.wire48 = state.wire121 | state.wire48;
        state.wire48 = state.wire43 ^ state.wire48;
        state.wire48 = state.wire48 & state.wire97;
        state.wire48 = state.wire138 ^ state.wire48;
        state.wire48 = state.wire48 | state.wire83;
        state.wire48 = state.wire92 ^ state.wire48;
        // wire132 absorbs wire48 by XOR. It is then combined with the wire49 and wire64 words
        // prepared earlier and with wire14, giving a large family of scratch words that feed
        // wire22's block further down.
        state.wire132 = state.wire48 ^ state.wire132;
        state.wire48 = state.wire132 & ~state.wire49;
        state.wire48 = state.wire85 ^ state.wire48;
        state.wire48 = state.wire14 & state.wire48;
        state.wire92 = state.wire132 & ~state.wire49;
        state.wire92 = state.wire49 ^ state.wire92;
        state.wire48 = state.wire92 ^ state.wire48;
        state.wire138 = state.wire132 & state.wire60;
        state.wire138 = state.wire74 ^ state.wire138;
        state.wire90 = state.wire138 ^ state.wire90;
        state.wire43 = state.wire132 & ~state.wire60;
        state.wire142 = state.wire43 & ~state.wire14;
        state.wire142 = state.wire138 ^ state.wire142;
        state.wire43 = state.wire14 | state.wire43;
        state.wire43 = state.wire92 ^ state.wire43;
        state.wire92 = state.wire132 & ~state.wire119;
        state.wire92 = state.wire119 ^ state.wire92;
        state.wire92 = state.wire92 | state.wire14;
        state.wire138 = state.wire132 & state.wire119;
        state.wire138 = state.wire8 ^ state.wire138;
        state.wire180 = state.wire132 & state.wire49;
        state.wire180 = state.wire74 ^ state.wire180;
        state.wire74 = state.wire132 & ~state.wire64;
        state.wire74 = state.wire64 ^ state.wire74;
        state.wire163 = state.wire132 & ~state.wire64;
        state.wire163 = state.wire163 & ~state.wire14;
        state.wire163 = state.wire74 ^ state.wire163;
        // wire74 is reused for wire132 AND wire60. The XOR form it held before was already
        // consumed into wire163 in the lines above, and this new value is what the wire60 and
        // later wire22 steps read.
        state.wire74 = state.wire132 & state.wire60;
        state.wire0 = state.wire132 & state.wire85;
        state.wire0 = state.wire64 ^ state.wire0;
        state.wire125 = state.wire132 & ~state.wire60;
        state.wire125 = state.wire85 ^ state.wire125;
        state.wire187 = state.wire132 & state.wire8;
        state.wire131 = state.wire132 & state.wire64;
        state.wire131 = state.wire8 ^ state.wire131;
        state.wire131 = state.wire131 & ~state.wire14;
        state.wire131 = state.wire180 ^ state.wire131;
        state.wire180 = state.wire49 ^ state.wire132;
        state.wire180 = state.wire180 ^ state.wire14;
        state.wire126 = state.wire126 ^ state.wire132;
        state.wire126 = state.wire14 & ~state.wire126;
        state.wire126 = state.wire74 ^ state.wire126;
        state.wire119 = state.wire132 & ~state.wire119;
        state.wire119 = state.wire14 | state.wire119;
        state.wire119 = state.wire0 ^ state.wire119;
        state.wire60 = state.wire132 & state.wire60;
        state.wire60 = state.wire64 ^ state.wire60;
        state.wire60 = state.wire14 & state.wire60;
        state.wire60 = state.wire74 ^ state.wire60;
        // wire88 is XORed with wire121 and its result folded into wire96. wire88 then becomes
        // scratch for two more chains, one ending in wire141 and one in wire164.
        state.wire88 = state.wire88 ^ state.wire121;
        state.wire96 = state.wire88 ^ state.wire96;
        state.wire88 = state.wire121 | state.wire181;
        state.wire88 = state.wire18 ^ state.wire88;
        state.wire141 = state.wire88 ^ state.wire141;
        state.wire141 = state.wire141 & ~state.wire83;
        state.wire88 = state.wire182 & ~state.wire121;
        state.wire88 = state.wire184 ^ state.wire88;
        // wire164 changes for the first time here. Every earlier read in this call saw the entry
        // value and every later one sees this value, until wire164 is replaced by a fresh word
        // further down; wire88 keeps the complement of this update.
        state.wire164 = state.wire88 ^ state.wire164;
        state.wire88 = ~state.wire164;
        state.wire18 = state.wire87 & state.wire121;
        state.wire18 = state.wire57 ^ state.wire18;
        // wire34 absorbs wire18, and its combinations with wire124 are prepared for the wire26
        // block. With wire34 = 0b1100 and wire124 = 0b1010, wire18 = 0b0100, wire0 = 0b0010, wire8
        // = 0b1000, wire123 = 0b0110 and wire95 = 0b1110.
        state.wire34 = state.wire18 ^ state.wire34;
        state.wire18 = state.wire34 & ~state.wire124;
        state.wire0 = state.wire124 & ~state.wire34;
        state.wire8 = state.wire34 & state.wire124;
        state.wire165 = state.wire124 & ~state.wire8;
        state.wire123 = state.wire34 ^ state.wire124;
        state.wire17 = state.wire123 & state.wire42;
        state.wire168 = ~state.wire34;
        state.wire95 = state.wire34 | state.wire124;
        state.wire177 = state.wire95 & ~state.wire124;
        state.wire157 = state.wire121 | state.wire157;
        state.wire157 = state.wire114 ^ state.wire157;
        state.wire157 = state.wire157 & state.wire97;
        state.wire182 = state.wire121 & ~state.wire182;
        state.wire182 = state.wire184 ^ state.wire182;
        // wire108 absorbs wire182, and wire182 and wire184 become its masks against wire122 and
        // wire93. The updated wire108 is read again in the wire140 block near the end.
        state.wire108 = state.wire182 ^ state.wire108;
        state.wire182 = state.wire108 & state.wire122;
        state.wire184 = state.wire108 & ~state.wire93;
        state.wire166 = state.wire121 | state.wire166;
        state.wire166 = state.wire162 ^ state.wire166;
        state.wire144 = state.wire166 ^ state.wire144;
        state.wire141 = state.wire144 ^ state.wire141;
        state.wire20 = state.wire141 ^ state.wire20;
        state.wire19 = state.wire19 & state.wire121;
        state.wire19 = state.wire181 ^ state.wire19;
        state.wire19 = state.wire97 & ~state.wire19;
        state.wire19 = state.wire183 ^ state.wire19;
        state.wire19 = state.wire19 & ~state.wire83;
        state.wire19 = state.wire96 ^ state.wire19;
        // wire135 absorbs the wire19 chain, and wire19 becomes wire135 AND wire24. Together with
        // wire26, wire135 is the second selector of the large wire2 block below.
        state.wire135 = state.wire19 ^ state.wire135;
        state.wire19 = state.wire135 & state.wire24;
        state.wire162 = state.wire162 & ~state.wire121;
        state.wire162 = state.wire70 ^ state.wire162;
        state.wire157 = state.wire162 ^ state.wire157;
        state.wire179 = state.wire157 ^ state.wire179;
        // The XOR uses wire46 as updated at the top of the method; wire46 is first overwritten a
        // few lines further down. Keeping this statement above that overwrite is what gives it
        // that operand.
        state.wire179 = state.wire179 ^ state.wire46;
        state.wire157 = state.wire179 | state.wire44;
        state.wire162 = state.wire179 & state.wire44;
        state.wire70 = ~state.wire179;
        state.wire87 = state.wire121 | state.wire87;
        state.wire87 = state.wire57 ^ state.wire87;
        state.wire149 = state.wire87 ^ state.wire149;
        state.wire87 = ~state.wire149;
        // This block reads wire173, wire99, wire46 and wire28 one last time in their early forms
        // before wire46 and wire28 are replaced. It mixes in wire30 and wire54 and then folds the
        // result into wire9.
        state.wire173 = state.wire38 & state.wire173;
        state.wire173 = state.wire99 ^ state.wire173;
        state.wire173 = state.wire76 & state.wire173;
        state.wire46 = state.wire38 & ~state.wire46;
        state.wire46 = state.wire28 ^ state.wire46;
        state.wire173 = state.wire46 ^ state.wire173;
        state.wire173 = state.wire30 | state.wire173;
        state.wire33 = state.wire46 ^ state.wire33;
        state.wire173 = state.wire33 ^ state.wire173;
        state.wire173 = state.wire54 & ~state.wire173;
        state.wire173 = state.wire58 ^ state.wire173;
        // wire9 gets its first update of the call. It is combined with wire89, wire115 and wire112
        // right away, and is XORed a second time near the end of the method.
        state.wire9 = state.wire173 ^ state.wire9;
        state.wire173 = state.wire9 | state.wire89;
        state.wire58 = state.wire115 | state.wire173;
        state.wire58 = state.wire9 ^ state.wire58;
        state.wire33 = state.wire173 & state.wire112;
        state.wire173 = state.wire112 & ~state.wire173;
        state.wire173 = state.wire58 ^ state.wire173;
        state.wire58 = state.wire89 & ~state.wire9;
        state.wire28 = state.wire89 & ~state.wire58;
        state.wire133 = state.wire58 ^ state.wire133;
        state.wire133 = state.wire133 & ~state.wire112;
        state.wire133 = state.wire158 ^ state.wire133;
        state.wire118 = state.wire58 ^ state.wire118;
        // wire38 leaves its entry value here and becomes wire9 AND-NOT wire89. Every earlier read
        // of wire38 in the method, including the first group, saw the entry value.
        state.wire38 = state.wire9 & ~state.wire89;
        state.wire76 = state.wire112 & ~state.wire38;
        state.wire76 = state.wire118 ^ state.wire76;
        state.wire35 = state.wire76 ^ state.wire35;
        state.wire153 = state.wire38 ^ state.wire153;
        state.wire153 = state.wire112 & ~state.wire153;
        state.wire153 = state.wire28 ^ state.wire153;
        state.wire153 = state.wire134 & ~state.wire153;
        state.wire28 = state.wire89 | state.wire38;
        state.wire76 = state.wire9 ^ state.wire89;
        state.wire118 = state.wire76 & ~state.wire115;
        state.wire118 = state.wire76 ^ state.wire118;
        state.wire118 = state.wire118 & state.wire112;
        state.wire118 = state.wire158 ^ state.wire118;
        state.wire118 = state.wire134 & ~state.wire118;
        state.wire118 = state.wire173 ^ state.wire118;
        state.wire118 = state.wire63 | state.wire118;
        state.wire109 = state.wire76 ^ state.wire109;
        state.wire173 = state.wire109 & ~state.wire112;
        state.wire173 = state.wire109 ^ state.wire173;
        state.wire158 = state.wire109 & state.wire112;
        state.wire109 = state.wire112 & ~state.wire109;
        state.wire109 = state.wire58 ^ state.wire109;
        state.wire58 = state.wire115 | state.wire76;
        state.wire58 = state.wire38 ^ state.wire58;
        state.wire58 = state.wire112 & ~state.wire58;
        state.wire38 = state.wire76 ^ state.wire115;
        state.wire33 = state.wire38 ^ state.wire33;
        state.wire153 = state.wire33 ^ state.wire153;
        state.wire118 = state.wire153 ^ state.wire118;
        // wire26 absorbs wire118. wire26 then selects among the wire34 and wire124 combinations,
        // masked by wire42, and also pairs with wire135 and wire105 to form the inputs of the
        // wire2 block.
        state.wire26 = state.wire118 ^ state.wire26;
        state.wire118 = state.wire135 & ~state.wire26;
        state.wire33 = state.wire26 & state.wire95;
        state.wire38 = state.wire26 & state.wire18;
        state.wire38 = state.wire177 ^ state.wire38;
        state.wire99 = state.wire26 & state.wire34;
        state.wire99 = state.wire123 ^ state.wire99;
        state.wire99 = state.wire99 & state.wire42;
        state.wire57 = state.wire26 ^ state.wire135;
        state.wire96 = state.wire26 & state.wire124;
        state.wire96 = state.wire34 ^ state.wire96;
        state.wire183 = state.wire96 & ~state.wire42;
        state.wire181 = state.wire26 & ~state.wire34;
        state.wire181 = state.wire18 ^ state.wire181;
        state.wire181 = state.wire181 & ~state.wire42;
        state.wire177 = state.wire26 & ~state.wire177;
        state.wire177 = state.wire0 ^ state.wire177;
        state.wire177 = state.wire177 & ~state.wire42;
        state.wire18 = state.wire26 & ~state.wire8;
        state.wire18 = state.wire95 ^ state.wire18;
        state.wire141 = state.wire26 & state.wire124;
        state.wire183 = state.wire141 ^ state.wire183;
        state.wire141 = state.wire26 & ~state.wire165;
        state.wire141 = state.wire123 ^ state.wire141;
        state.wire144 = state.wire42 | state.wire141;
        state.wire166 = state.wire26 & ~state.wire34;
        state.wire166 = state.wire124 ^ state.wire166;
        state.wire114 = state.wire42 | state.wire166;
        state.wire166 = state.wire42 | state.wire166;
        state.wire0 = state.wire26 & state.wire0;
        state.wire0 = state.wire42 | state.wire0;
        // wire175, wire71, wire127, wire101 and wire139 are the basic combinations of wire26 and
        // wire135. For wire26 = 0b1100 and wire135 = 0b1010 they are 0b1000, 0b0010, 0b1110,
        // 0b0010 and 0b0100.
        state.wire175 = state.wire26 & state.wire135;
        state.wire71 = state.wire135 & ~state.wire175;
        state.wire104 = state.wire105 & state.wire175;
        state.wire127 = state.wire26 | state.wire135;
        state.wire101 = state.wire127 & ~state.wire135;
        state.wire139 = state.wire26 & ~state.wire135;
        state.wire147 = state.wire105 & state.wire139;
        state.wire154 = state.wire105 & state.wire139;
        state.wire156 = state.wire26 & ~state.wire165;
        state.wire156 = state.wire95 ^ state.wire156;
        state.wire0 = state.wire156 ^ state.wire0;
        state.wire144 = state.wire156 ^ state.wire144;
        state.wire156 = state.wire26 & ~state.wire95;
        state.wire156 = state.wire95 ^ state.wire156;
        state.wire156 = state.wire42 | state.wire156;
        state.wire156 = state.wire33 ^ state.wire156;
        state.wire33 = state.wire26 & ~state.wire165;
        state.wire72 = state.wire42 | state.wire33;
        state.wire72 = state.wire141 ^ state.wire72;
        state.wire114 = state.wire33 ^ state.wire114;
        state.wire33 = state.wire26 & ~state.wire123;
        state.wire141 = state.wire33 & ~state.wire42;
        state.wire141 = state.wire18 ^ state.wire141;
        state.wire17 = state.wire33 ^ state.wire17;
        state.wire33 = state.wire26 & ~state.wire124;
        state.wire33 = state.wire124 ^ state.wire33;
        state.wire33 = state.wire33 & ~state.wire42;
        state.wire33 = state.wire96 ^ state.wire33;
        state.wire96 = state.wire26 & ~state.wire34;
        state.wire96 = state.wire123 ^ state.wire96;
        state.wire166 = state.wire96 ^ state.wire166;
        // wire42 has been used as a mask throughout the block above and is overwritten here. Any
        // statement that needs the earlier wire42 has to stay above this line.
        state.wire42 = state.wire96 & ~state.wire42;
        state.wire42 = state.wire38 ^ state.wire42;
        state.wire177 = state.wire96 ^ state.wire177;
        state.wire95 = state.wire26 & state.wire95;
        state.wire95 = state.wire8 ^ state.wire95;
        state.wire146 = state.wire95 ^ state.wire146;
        // wire95 is reused as wire9 AND-NOT wire115, from the updated wire9. It then drives the
        // wire8 chain, which is combined with wire28 and folded into wire40.
        state.wire95 = state.wire9 & ~state.wire115;
        state.wire8 = state.wire95 & state.wire112;
        state.wire8 = state.wire134 & state.wire8;
        state.wire8 = state.wire173 ^ state.wire8;
        state.wire8 = state.wire63 | state.wire8;
        state.wire173 = state.wire9 & state.wire89;
        state.wire36 = state.wire173 ^ state.wire36;
        state.wire36 = state.wire36 & state.wire112;
        state.wire173 = state.wire9 & ~state.wire115;
        state.wire173 = state.wire76 ^ state.wire173;
        state.wire58 = state.wire173 ^ state.wire58;
        state.wire58 = state.wire134 & ~state.wire58;
        state.wire58 = state.wire109 ^ state.wire58;
        state.wire58 = state.wire63 & state.wire58;
        state.wire58 = state.wire153 ^ state.wire58;
        // wire30 absorbs wire58; its entry value was read by the early groups of the method. The
        // combinations with wire44 formed just after are what the wire54 block near the end picks
        // among.
        state.wire30 = state.wire58 ^ state.wire30;
        state.wire58 = state.wire44 ^ state.wire30;
        state.wire153 = state.wire44 & state.wire30;
        state.wire109 = state.wire44 & ~state.wire30;
        state.wire173 = state.wire30 | state.wire109;
        state.wire173 = state.wire173 & ~state.wire179;
        state.wire76 = state.wire30 & ~state.wire44;
        state.wire96 = state.wire30 & ~state.wire76;
        state.wire38 = state.wire96 & ~state.wire179;
        state.wire123 = state.wire179 | state.wire96;
        state.wire18 = state.wire44 | state.wire30;
        // wire111 is written only here, as the complement of the new wire30, and is not read
        // anywhere in the method; it is left in the state.
        state.wire111 = ~state.wire30;
        state.wire69 = state.wire115 | state.wire9;
        state.wire69 = state.wire28 ^ state.wire69;
        state.wire28 = state.wire112 | state.wire69;
        state.wire28 = state.wire95 ^ state.wire28;
        state.wire28 = state.wire134 & state.wire28;
        state.wire28 = state.wire133 ^ state.wire28;
        state.wire8 = state.wire28 ^ state.wire8;
        // wire40 absorbs wire8 and wire8 is turned into its complement. The wire2 block below
        // reads wire40 as an OR term or an AND-NOT mask.
        state.wire40 = state.wire8 ^ state.wire40;
        state.wire8 = ~state.wire40;
        state.wire36 = state.wire69 ^ state.wire36;
        state.wire36 = state.wire134 & state.wire36;
        state.wire158 = state.wire69 ^ state.wire158;
        state.wire36 = state.wire158 ^ state.wire36;
        state.wire36 = state.wire36 & ~state.wire63;
        state.wire36 = state.wire35 ^ state.wire36;
        // wire12 absorbs wire36, and its combinations with wire20 are stored for the wire140
        // block. For wire12 = 0b1100 and wire20 = 0b1010, wire36 = 0b0010, wire158 = 0b0110,
        // wire69 = 0b0100, wire28 = 0b1110 and wire95 = 0b1000.
        state.wire12 = state.wire36 ^ state.wire12;
        state.wire36 = state.wire20 & ~state.wire12;
        state.wire35 = state.wire36 & ~state.wire122;
        state.wire158 = state.wire12 ^ state.wire20;
        state.wire69 = state.wire12 & ~state.wire20;
        state.wire28 = state.wire69 | state.wire20;
        state.wire133 = ~state.wire12;
        state.wire95 = state.wire20 & state.wire12;
        state.wire91 = state.wire46 ^ state.wire91;
        state.wire94 = state.wire91 ^ state.wire94;
        state.wire94 = state.wire54 & state.wire94;
        state.wire94 = state.wire73 ^ state.wire94;
        // wire61 absorbs wire94 and then masks many words in turn, including wire100, wire39,
        // wire136, wire171, wire186, wire7, wire155, wire110 and wire102. Each of those reads its
        // value from before its own rewrite later in the method.
        state.wire61 = state.wire94 ^ state.wire61;
        state.wire94 = state.wire61 & ~state.wire100;
        state.wire94 = state.wire136 ^ state.wire94;
        state.wire73 = state.wire61 & ~state.wire39;
        state.wire73 = state.wire1 ^ state.wire73;
        state.wire73 = state.wire73 & ~state.wire15;
        state.wire73 = state.wire81 ^ state.wire73;
        state.wire91 = state.wire61 & ~state.wire39;
        state.wire91 = state.wire39 ^ state.wire91;
        state.wire91 = state.wire31 | state.wire91;
        state.wire46 = state.wire61 & state.wire136;
        state.wire46 = state.wire39 ^ state.wire46;
        state.wire98 = state.wire61 & state.wire171;
        state.wire98 = state.wire155 ^ state.wire98;
        state.wire113 = state.wire98 ^ state.wire113;
        state.wire98 = state.wire61 & ~state.wire136;
        state.wire98 = state.wire1 ^ state.wire98;
        state.wire68 = state.wire61 & state.wire171;
        state.wire91 = state.wire68 ^ state.wire91;
        state.wire91 = state.wire23 & state.wire91;
        state.wire68 = state.wire61 & ~state.wire186;
        state.wire68 = state.wire15 | state.wire68;
        state.wire68 = state.wire46 ^ state.wire68;
        state.wire46 = state.wire61 & ~state.wire100;
        state.wire46 = state.wire155 ^ state.wire46;
        state.wire13 = state.wire61 & state.wire171;
        state.wire13 = state.wire100 ^ state.wire13;
        state.wire13 = state.wire31 | state.wire13;
        state.wire151 = state.wire61 & ~state.wire151;
        state.wire151 = state.wire130 ^ state.wire151;
        // wire159 absorbs wire151, and its combinations with wire86, wire24 and wire44 fill the
        // wire79, wire106, wire152, wire185, wire16 and wire137 words that the wire32 block reads.
        state.wire159 = state.wire151 ^ state.wire159;
        state.wire151 = state.wire159 & state.wire86;
        state.wire151 = state.wire151 & ~state.wire24;
        state.wire151 = state.wire86 ^ state.wire151;
        state.wire6 = state.wire151 ^ state.wire6;
        state.wire130 = state.wire86 & ~state.wire159;
        state.wire130 = state.wire130 & ~state.wire24;
        state.wire130 = state.wire86 ^ state.wire130;
        state.wire137 = state.wire159 & ~state.wire86;
        state.wire116 = state.wire137 & ~state.wire24;
        state.wire116 = state.wire137 ^ state.wire116;
        state.wire128 = state.wire116 ^ state.wire128;
        state.wire116 = state.wire24 | state.wire137;
        state.wire116 = state.wire86 ^ state.wire116;
        state.wire137 = state.wire24 | state.wire137;
        state.wire79 = state.wire159 | state.wire86;
        state.wire79 = state.wire79 ^ state.wire24;
        state.wire79 = state.wire79 & state.wire44;
        state.wire106 = state.wire159 & ~state.wire24;
        state.wire106 = state.wire86 ^ state.wire106;
        state.wire152 = state.wire44 | state.wire106;
        state.wire152 = state.wire151 ^ state.wire152;
        state.wire151 = state.wire106 & ~state.wire44;
        state.wire151 = state.wire86 ^ state.wire151;
        state.wire79 = state.wire106 ^ state.wire79;
        state.wire106 = ~state.wire159;
        state.wire80 = state.wire159 ^ state.wire86;
        state.wire185 = state.wire80 ^ state.wire185;
        state.wire59 = state.wire44 | state.wire185;
        state.wire59 = state.wire137 ^ state.wire59;
        state.wire185 = state.wire185 & ~state.wire44;
        state.wire137 = state.wire24 | state.wire80;
        state.wire137 = state.wire159 ^ state.wire137;
        state.wire16 = state.wire44 | state.wire137;
        state.wire16 = state.wire86 ^ state.wire16;
        state.wire137 = state.wire44 | state.wire137;
        state.wire137 = state.wire116 ^ state.wire137;
        state.wire116 = state.wire24 | state.wire80;
        state.wire116 = state.wire86 ^ state.wire116;
        // wire86 is overwritten after being read across the preceding statements. From here on
        // wire86 means this new word, so the wire32 step further down reads this value and not the
        // earlier one.
        state.wire86 = state.wire116 & ~state.wire44;
        state.wire86 = state.wire116 ^ state.wire86;
        state.wire116 = state.wire80 ^ state.wire24;
        state.wire3 = state.wire116 ^ state.wire3;
        state.wire116 = state.wire80 & ~state.wire24;
        state.wire116 = state.wire159 ^ state.wire116;
        state.wire185 = state.wire116 ^ state.wire185;
        state.wire80 = state.wire80 & state.wire44;
        state.wire80 = state.wire66 ^ state.wire80;
        state.wire159 = state.wire159 & ~state.wire44;
        state.wire159 = state.wire130 ^ state.wire159;
        state.wire148 = state.wire61 & ~state.wire148;
        state.wire148 = state.wire172 ^ state.wire148;
        // wire2 absorbs wire148. The large block that follows crosses wire2 with wire135, wire24,
        // wire105, wire127 and wire149 and leaves its results in wire45, wire56, wire147 and
        // wire134.
        state.wire2 = state.wire148 ^ state.wire2;
        state.wire148 = state.wire105 & state.wire2;
        state.wire148 = state.wire57 ^ state.wire148;
        state.wire172 = state.wire135 & state.wire2;
        state.wire101 = state.wire2 | state.wire101;
        state.wire101 = state.wire118 ^ state.wire101;
        state.wire130 = state.wire2 & ~state.wire24;
        state.wire66 = state.wire130 ^ state.wire135;
        state.wire116 = state.wire135 & state.wire130;
        state.wire116 = state.wire130 ^ state.wire116;
        state.wire116 = state.wire116 & state.wire149;
        state.wire130 = state.wire127 & ~state.wire2;
        state.wire130 = state.wire139 ^ state.wire130;
        state.wire75 = state.wire2 | state.wire71;
        state.wire75 = state.wire10 & ~state.wire75;
        state.wire175 = state.wire175 ^ state.wire2;
        state.wire104 = state.wire175 ^ state.wire104;
        state.wire104 = state.wire10 & ~state.wire104;
        state.wire104 = state.wire148 ^ state.wire104;
        state.wire148 = state.wire2 | state.wire127;
        state.wire148 = state.wire127 ^ state.wire148;
        state.wire147 = state.wire148 ^ state.wire147;
        state.wire147 = state.wire10 & state.wire147;
        // wire175 becomes wire2 OR wire24, replacing the wire26/wire135 combination it held. It is
        // read that way by wire169, wire120, wire103 and wire25 before being narrowed by clearing
        // the wire24 bits.
        state.wire175 = state.wire2 | state.wire24;
        state.wire169 = state.wire135 & ~state.wire175;
        state.wire169 = state.wire175 ^ state.wire169;
        state.wire169 = state.wire149 | state.wire169;
        state.wire116 = state.wire175 ^ state.wire116;
        state.wire120 = state.wire135 & state.wire175;
        state.wire103 = state.wire149 | state.wire175;
        state.wire25 = state.wire135 & state.wire175;
        state.wire25 = state.wire24 ^ state.wire25;
        state.wire169 = state.wire25 ^ state.wire169;
        state.wire169 = state.wire169 & ~state.wire40;
        state.wire175 = state.wire175 & ~state.wire24;
        state.wire25 = state.wire118 & ~state.wire2;
        state.wire25 = state.wire57 ^ state.wire25;
        state.wire145 = state.wire105 & ~state.wire25;
        state.wire77 = state.wire105 & state.wire25;
        state.wire107 = ~state.wire2;
        state.wire188 = state.wire2 | state.wire127;
        state.wire188 = state.wire71 ^ state.wire188;
        state.wire188 = state.wire105 & state.wire188;
        state.wire188 = state.wire101 ^ state.wire188;
        state.wire101 = state.wire2 | state.wire135;
        state.wire101 = state.wire127 ^ state.wire101;
        state.wire170 = state.wire105 & ~state.wire101;
        state.wire62 = state.wire24 & ~state.wire2;
        state.wire189 = state.wire135 & state.wire62;
        state.wire189 = state.wire189 & ~state.wire149;
        state.wire190 = state.wire149 | state.wire62;
        state.wire190 = state.wire66 ^ state.wire190;
        state.wire66 = state.wire135 & state.wire62;
        state.wire62 = state.wire62 & state.wire149;
        state.wire191 = state.wire139 & ~state.wire2;
        state.wire191 = state.wire10 & ~state.wire191;
        state.wire192 = state.wire2 ^ state.wire24;
        state.wire193 = state.wire192 & ~state.wire149;
        state.wire194 = state.wire135 & ~state.wire192;
        state.wire194 = state.wire24 ^ state.wire194;
        state.wire62 = state.wire194 ^ state.wire62;
        state.wire62 = state.wire40 | state.wire62;
        state.wire62 = state.wire116 ^ state.wire62;
        state.wire66 = state.wire192 ^ state.wire66;
        state.wire193 = state.wire66 ^ state.wire193;
        state.wire193 = state.wire193 & ~state.wire40;
        state.wire66 = state.wire127 & ~state.wire2;
        state.wire66 = state.wire57 ^ state.wire66;
        state.wire66 = state.wire105 & state.wire66;
        state.wire66 = state.wire25 ^ state.wire66;
        state.wire75 = state.wire66 ^ state.wire75;
        state.wire75 = state.wire34 | state.wire75;
        state.wire57 = state.wire57 & ~state.wire2;
        state.wire77 = state.wire57 ^ state.wire77;
        state.wire71 = state.wire2 | state.wire71;
        state.wire71 = state.wire135 ^ state.wire71;
        state.wire66 = state.wire71 | state.wire105;
        state.wire66 = state.wire25 ^ state.wire66;
        state.wire191 = state.wire66 ^ state.wire191;
        state.wire75 = state.wire191 ^ state.wire75;
        // wire45 absorbs the wire75 chain. Its entry value is read only here, in this XOR.
        state.wire45 = state.wire75 ^ state.wire45;
        state.wire145 = state.wire71 ^ state.wire145;
        state.wire127 = state.wire127 & ~state.wire2;
        state.wire127 = state.wire135 ^ state.wire127;
        state.wire170 = state.wire127 ^ state.wire170;
        state.wire127 = state.wire127 & ~state.wire105;
        state.wire127 = state.wire101 ^ state.wire127;
        state.wire147 = state.wire127 ^ state.wire147;
        state.wire147 = state.wire34 | state.wire147;
        state.wire127 = state.wire2 & state.wire24;
        state.wire101 = state.wire149 | state.wire127;
        state.wire101 = state.wire19 ^ state.wire101;
        state.wire101 = state.wire40 | state.wire101;
        state.wire120 = state.wire127 ^ state.wire120;
        state.wire19 = state.wire135 & state.wire127;
        state.wire71 = state.wire40 | state.wire19;
        state.wire101 = state.wire19 ^ state.wire101;
        state.wire19 = state.wire135 & ~state.wire127;
        state.wire19 = state.wire2 ^ state.wire19;
        state.wire19 = state.wire19 & ~state.wire149;
        state.wire19 = state.wire120 ^ state.wire19;
        state.wire120 = state.wire135 & ~state.wire127;
        state.wire120 = state.wire149 | state.wire120;
        state.wire120 = state.wire192 ^ state.wire120;
        state.wire71 = state.wire120 ^ state.wire71;
        state.wire172 = state.wire127 ^ state.wire172;
        state.wire120 = state.wire135 & ~state.wire127;
        state.wire120 = state.wire24 ^ state.wire120;
        state.wire189 = state.wire120 ^ state.wire189;
        state.wire189 = state.wire189 & ~state.wire40;
        state.wire189 = state.wire190 ^ state.wire189;
        state.wire127 = state.wire24 & ~state.wire127;
        state.wire127 = state.wire135 & ~state.wire127;
        state.wire127 = state.wire175 ^ state.wire127;
        state.wire127 = state.wire149 & ~state.wire127;
        state.wire175 = state.wire135 & state.wire2;
        state.wire175 = state.wire2 ^ state.wire175;
        state.wire175 = state.wire175 & ~state.wire149;
        state.wire175 = state.wire172 ^ state.wire175;
        state.wire172 = state.wire135 & ~state.wire2;
        state.wire172 = state.wire135 ^ state.wire172;
        // wire24 is overwritten after serving as an operand since its update near the top.
        // Everything below reads this new value, including the XOR into wire147.
        state.wire24 = state.wire172 & ~state.wire105;
        state.wire24 = state.wire148 ^ state.wire24;
        state.wire24 = state.wire10 & ~state.wire24;
        state.wire24 = state.wire188 ^ state.wire24;
        state.wire147 = state.wire24 ^ state.wire147;
        state.wire147 = state.wire147 ^ state.wire39;
        state.wire172 = state.wire105 & state.wire172;
        state.wire172 = state.wire130 ^ state.wire172;
        state.wire172 = state.wire10 & state.wire172;
        state.wire172 = state.wire170 ^ state.wire172;
        state.wire172 = state.wire172 & ~state.wire34;
        state.wire172 = state.wire104 ^ state.wire172;
        // wire56 ends as the complement of wire172 XOR its entry value. For one bit with wire172 =
        // 1 and an entry bit of 0, the XOR gives 1 and the NOT leaves 0.
        state.wire56 = state.wire172 ^ state.wire56;
        state.wire56 = ~state.wire56;
        state.wire118 = state.wire118 & ~state.wire2;
        state.wire118 = state.wire26 ^ state.wire118;
        state.wire154 = state.wire118 ^ state.wire154;
        state.wire154 = state.wire10 & ~state.wire154;
        state.wire154 = state.wire145 ^ state.wire154;
        state.wire145 = state.wire135 & state.wire2;
        state.wire145 = state.wire192 ^ state.wire145;
        state.wire127 = state.wire145 ^ state.wire127;
        state.wire169 = state.wire127 ^ state.wire169;
        state.wire103 = state.wire145 ^ state.wire103;
        state.wire103 = state.wire103 & ~state.wire40;
        state.wire103 = state.wire175 ^ state.wire103;
        state.wire149 = state.wire145 & ~state.wire149;
        state.wire149 = state.wire194 ^ state.wire149;
        state.wire149 = state.wire40 | state.wire149;
        state.wire149 = state.wire19 ^ state.wire149;
        // wire2 is reused for a final chain through wire139, wire105, wire57, wire10, wire77,
        // wire34 and wire154, and the result is folded into wire134.
        state.wire2 = state.wire139 ^ state.wire2;
        state.wire2 = state.wire105 & ~state.wire2;
        state.wire2 = state.wire57 ^ state.wire2;
        state.wire2 = state.wire10 & state.wire2;
        state.wire2 = state.wire77 ^ state.wire2;
        state.wire2 = state.wire34 | state.wire2;
        state.wire2 = state.wire154 ^ state.wire2;
        state.wire134 = state.wire2 ^ state.wire134;
        // The entry value of wire136 was read when wire94 was formed above, and is overwritten
        // here. After a previous call it is the word written by the wire136 step near the end.
        state.wire136 = state.wire61 & ~state.wire136;
        state.wire81 = state.wire61 & ~state.wire81;
        state.wire81 = state.wire7 ^ state.wire81;
        state.wire81 = state.wire31 | state.wire81;
        state.wire81 = state.wire98 ^ state.wire81;
        state.wire81 = state.wire23 & ~state.wire81;
        state.wire98 = state.wire61 & ~state.wire7;
        state.wire2 = state.wire98 & ~state.wire15;
        state.wire2 = state.wire61 ^ state.wire2;
        state.wire13 = state.wire2 ^ state.wire13;
        state.wire13 = state.wire23 & ~state.wire13;
        state.wire98 = state.wire15 | state.wire98;
        state.wire1 = state.wire61 & state.wire1;
        state.wire1 = state.wire39 ^ state.wire1;
        state.wire1 = state.wire1 & state.wire15;
        state.wire39 = state.wire61 & ~state.wire155;
        state.wire39 = state.wire7 ^ state.wire39;
        state.wire39 = state.wire15 | state.wire39;
        state.wire39 = state.wire94 ^ state.wire39;
        state.wire39 = state.wire31 | state.wire39;
        state.wire39 = state.wire68 ^ state.wire39;
        state.wire81 = state.wire39 ^ state.wire81;
        // wire50 absorbs wire81, and wire81 then holds the complement. wire50 is read as an OR
        // term or mask in the wire4 block before it is reused further down.
        state.wire50 = state.wire81 ^ state.wire50;
        state.wire81 = ~state.wire50;
        state.wire155 = state.wire155 ^ state.wire61;
        state.wire98 = state.wire155 ^ state.wire98;
        state.wire110 = state.wire61 & ~state.wire110;
        state.wire110 = state.wire78 ^ state.wire110;
        // wire22 absorbs wire110 and then selects among the wire132-derived words, with wire30 as
        // a mask, to update wire55, wire29, wire112 and wire51.
        state.wire22 = state.wire110 ^ state.wire22;
        state.wire187 = state.wire22 & ~state.wire187;
        state.wire187 = state.wire142 ^ state.wire187;
        state.wire90 = state.wire22 & ~state.wire90;
        state.wire90 = state.wire92 ^ state.wire90;
        state.wire90 = state.wire30 & state.wire90;
        state.wire48 = state.wire22 & state.wire48;
        state.wire48 = state.wire126 ^ state.wire48;
        state.wire90 = state.wire48 ^ state.wire90;
        // wire55 and, further down, wire51 each end as the complement of an XOR with their own
        // entry value. The pattern is XOR first, then NOT, in that order.
        state.wire55 = state.wire90 ^ state.wire55;
        state.wire55 = ~state.wire55;
        state.wire125 = state.wire22 & state.wire125;
        state.wire125 = state.wire119 ^ state.wire125;
        state.wire85 = state.wire22 & state.wire85;
        state.wire85 = state.wire43 ^ state.wire85;
        state.wire85 = state.wire30 & ~state.wire85;
        state.wire85 = state.wire187 ^ state.wire85;
        state.wire29 = state.wire85 ^ state.wire29;
        state.wire163 = state.wire22 & ~state.wire163;
        state.wire163 = state.wire180 ^ state.wire163;
        state.wire74 = state.wire22 & ~state.wire74;
        state.wire74 = state.wire60 ^ state.wire74;
        state.wire74 = state.wire74 & state.wire30;
        state.wire74 = state.wire163 ^ state.wire74;
        state.wire112 = state.wire74 ^ state.wire112;
        state.wire138 = state.wire22 & state.wire138;
        state.wire138 = state.wire131 ^ state.wire138;
        state.wire138 = state.wire30 & ~state.wire138;
        state.wire138 = state.wire125 ^ state.wire138;
        state.wire51 = state.wire138 ^ state.wire51;
        state.wire51 = ~state.wire51;
        state.wire102 = state.wire61 & state.wire102;
        state.wire102 = state.wire27 ^ state.wire102;
        // wire4 absorbs wire102 and selects among the wire26-derived words to update wire7,
        // wire161, wire47 and wire21. It is read again in the wire140 block.
        state.wire4 = state.wire102 ^ state.wire4;
        state.wire156 = state.wire4 & ~state.wire156;
        state.wire156 = state.wire72 ^ state.wire156;
        state.wire17 = state.wire4 & state.wire17;
        state.wire17 = state.wire42 ^ state.wire17;
        state.wire17 = state.wire50 | state.wire17;
        state.wire114 = state.wire4 & ~state.wire114;
        state.wire114 = state.wire146 ^ state.wire114;
        state.wire114 = state.wire114 & ~state.wire50;
        state.wire144 = state.wire4 & ~state.wire144;
        state.wire144 = state.wire177 ^ state.wire144;
        state.wire17 = state.wire144 ^ state.wire17;
        // wire7 was read with its entry value in the wire81 and wire39 steps above, and is only
        // updated here, after those reads.
        state.wire7 = state.wire17 ^ state.wire7;
        state.wire7 = ~state.wire7;
        state.wire99 = state.wire4 & ~state.wire99;
        state.wire99 = state.wire33 ^ state.wire99;
        state.wire141 = state.wire4 & state.wire141;
        state.wire141 = state.wire165 ^ state.wire141;
        state.wire141 = state.wire50 | state.wire141;
        state.wire141 = state.wire156 ^ state.wire141;
        state.wire161 = state.wire141 ^ state.wire161;
        state.wire161 = ~state.wire161;
        state.wire181 = state.wire4 & ~state.wire181;
        state.wire181 = state.wire0 ^ state.wire181;
        state.wire114 = state.wire181 ^ state.wire114;
        state.wire47 = state.wire114 ^ state.wire47;
        state.wire183 = state.wire4 & state.wire183;
        state.wire183 = state.wire166 ^ state.wire183;
        state.wire183 = state.wire50 | state.wire183;
        state.wire183 = state.wire99 ^ state.wire183;
        state.wire21 = state.wire183 ^ state.wire21;
        // wire183 is reused from wire61 and wire100 after its previous value was folded into
        // wire21. It feeds both the wire176 chain and, near the end, the wire13 update.
        state.wire183 = state.wire61 & ~state.wire100;
        state.wire183 = state.wire100 ^ state.wire183;
        state.wire176 = state.wire183 ^ state.wire176;
        state.wire176 = state.wire176 & ~state.wire31;
        state.wire176 = state.wire73 ^ state.wire176;
        state.wire176 = state.wire23 & ~state.wire176;
        state.wire1 = state.wire183 ^ state.wire1;
        state.wire1 = state.wire31 | state.wire1;
        state.wire1 = state.wire113 ^ state.wire1;
        state.wire176 = state.wire1 ^ state.wire176;
        // wire54 absorbs the wire176 chain here. Every earlier read in the method saw the entry
        // value of wire54; from here, its combinations with wire30, wire44, wire76 and wire179 are
        // formed.
        state.wire54 = state.wire176 ^ state.wire54;
        state.wire176 = state.wire44 ^ state.wire54;
        state.wire1 = state.wire54 | state.wire18;
        state.wire1 = state.wire58 ^ state.wire1;
        state.wire1 = state.wire179 | state.wire1;
        state.wire113 = state.wire54 | state.wire30;
        state.wire113 = state.wire58 ^ state.wire113;
        state.wire38 = state.wire113 ^ state.wire38;
        state.wire113 = state.wire76 & ~state.wire54;
        state.wire173 = state.wire113 ^ state.wire173;
        state.wire173 = state.wire164 | state.wire173;
        state.wire73 = state.wire54 | state.wire76;
        state.wire73 = state.wire30 ^ state.wire73;
        state.wire100 = state.wire58 & ~state.wire54;
        state.wire18 = state.wire54 | state.wire18;
        state.wire18 = state.wire44 ^ state.wire18;
        state.wire99 = state.wire179 | state.wire18;
        state.wire157 = state.wire18 ^ state.wire157;
        state.wire157 = state.wire164 | state.wire157;
        state.wire50 = state.wire153 & ~state.wire54;
        state.wire50 = state.wire50 & ~state.wire179;
        state.wire50 = state.wire164 | state.wire50;
        state.wire166 = state.wire54 | state.wire30;
        state.wire166 = state.wire96 ^ state.wire166;
        state.wire96 = state.wire76 & ~state.wire54;
        state.wire96 = state.wire76 ^ state.wire96;
        state.wire96 = state.wire179 | state.wire96;
        state.wire114 = state.wire30 & ~state.wire54;
        state.wire96 = state.wire114 ^ state.wire96;
        state.wire114 = state.wire54 | state.wire30;
        state.wire114 = state.wire30 ^ state.wire114;
        state.wire114 = state.wire114 & ~state.wire179;
        state.wire114 = state.wire100 ^ state.wire114;
        state.wire100 = state.wire109 & ~state.wire54;
        state.wire100 = state.wire109 ^ state.wire100;
        state.wire181 = state.wire179 | state.wire100;
        state.wire181 = state.wire176 ^ state.wire181;
        state.wire176 = state.wire44 & ~state.wire54;
        state.wire176 = state.wire30 ^ state.wire176;
        state.wire1 = state.wire176 ^ state.wire1;
        state.wire50 = state.wire1 ^ state.wire50;
        state.wire176 = state.wire179 & state.wire176;
        state.wire176 = state.wire113 ^ state.wire176;
        state.wire157 = state.wire176 ^ state.wire157;
        state.wire157 = state.wire157 & ~state.wire49;
        // wire44 is overwritten more than once in this block; each version is read before the next
        // is written, and it ends as the complement of the new wire54.
        state.wire44 = state.wire54 | state.wire44;
        state.wire44 = state.wire76 ^ state.wire44;
        state.wire99 = state.wire44 ^ state.wire99;
        state.wire44 = state.wire54 | state.wire76;
        state.wire44 = state.wire44 & ~state.wire179;
        state.wire44 = state.wire18 ^ state.wire44;
        state.wire44 = state.wire164 | state.wire44;
        state.wire44 = state.wire114 ^ state.wire44;
        state.wire157 = state.wire44 ^ state.wire157;
        // wire157 ends as the complement of its accumulated word XOR wire61. For one bit with both
        // at 1, the XOR gives 0 and the NOT makes it 1.
        state.wire157 = state.wire157 ^ state.wire61;
        state.wire157 = ~state.wire157;
        state.wire44 = ~state.wire54;
        state.wire114 = state.wire76 & ~state.wire54;
        state.wire114 = state.wire153 ^ state.wire114;
        state.wire153 = state.wire179 | state.wire114;
        state.wire153 = state.wire100 ^ state.wire153;
        state.wire153 = state.wire153 & ~state.wire164;
        state.wire153 = state.wire38 ^ state.wire153;
        state.wire114 = state.wire114 & ~state.wire179;
        state.wire114 = state.wire166 ^ state.wire114;
        state.wire114 = state.wire114 & ~state.wire164;
        state.wire114 = state.wire181 ^ state.wire114;
        state.wire181 = state.wire109 & ~state.wire54;
        state.wire181 = state.wire58 ^ state.wire181;
        state.wire162 = state.wire181 ^ state.wire162;
        state.wire162 = state.wire164 | state.wire162;
        state.wire162 = state.wire96 ^ state.wire162;
        state.wire162 = state.wire49 | state.wire162;
        state.wire162 = state.wire153 ^ state.wire162;
        // wire9 gets its second XOR of the call, so on return it holds its entry value mixed with
        // both chains.
        state.wire9 = state.wire162 ^ state.wire9;
        state.wire179 = state.wire181 & ~state.wire179;
        state.wire179 = state.wire73 ^ state.wire179;
        state.wire173 = state.wire179 ^ state.wire173;
        state.wire173 = state.wire173 & ~state.wire49;
        state.wire173 = state.wire114 ^ state.wire173;
        // wire121 gets its second XOR, on top of its first update; the earlier update is what the
        // middle of the method read.
        state.wire121 = state.wire173 ^ state.wire121;
        state.wire76 = state.wire54 | state.wire76;
        state.wire76 = state.wire109 ^ state.wire76;
        state.wire123 = state.wire76 ^ state.wire123;
        state.wire123 = state.wire123 & ~state.wire164;
        state.wire123 = state.wire99 ^ state.wire123;
        state.wire123 = state.wire49 | state.wire123;
        state.wire123 = state.wire50 ^ state.wire123;
        // wire129 gets its second XOR and is then complemented, so its returned value is ~(entry ^
        // first chain ^ second chain).
        state.wire129 = state.wire123 ^ state.wire129;
        state.wire129 = ~state.wire129;
        state.wire183 = state.wire15 | state.wire183;
        state.wire183 = state.wire183 & ~state.wire31;
        state.wire183 = state.wire98 ^ state.wire183;
        state.wire13 = state.wire183 ^ state.wire13;
        // wire32 absorbs wire13 and then selects among the wire2 and wire159 words to update
        // wire37, wire89, wire83, wire137, wire41, wire67, wire84 and wire101.
        state.wire32 = state.wire13 ^ state.wire32;
        state.wire193 = state.wire32 | state.wire193;
        state.wire193 = state.wire149 ^ state.wire193;
        state.wire37 = state.wire193 ^ state.wire37;
        state.wire137 = state.wire32 & ~state.wire137;
        state.wire137 = state.wire6 ^ state.wire137;
        state.wire137 = state.wire164 & ~state.wire137;
        state.wire152 = state.wire32 & state.wire152;
        state.wire152 = state.wire79 ^ state.wire152;
        state.wire152 = state.wire152 & ~state.wire164;
        state.wire159 = state.wire32 & state.wire159;
        state.wire159 = state.wire164 | state.wire159;
        state.wire103 = state.wire103 | state.wire32;
        state.wire103 = state.wire169 ^ state.wire103;
        state.wire89 = state.wire103 ^ state.wire89;
        state.wire86 = state.wire32 & ~state.wire86;
        state.wire86 = state.wire3 ^ state.wire86;
        state.wire152 = state.wire86 ^ state.wire152;
        state.wire83 = state.wire152 ^ state.wire83;
        state.wire83 = ~state.wire83;
        state.wire137 = state.wire86 ^ state.wire137;
        // wire31 is read here with its entry value; it is overwritten a few statements below. The
        // same holds for wire15 in the wire101 step that follows.
        state.wire137 = state.wire137 ^ state.wire31;
        state.wire137 = ~state.wire137;
        state.wire59 = state.wire32 & state.wire59;
        state.wire59 = state.wire185 ^ state.wire59;
        state.wire159 = state.wire59 ^ state.wire159;
        state.wire41 = state.wire159 ^ state.wire41;
        state.wire62 = state.wire62 & ~state.wire32;
        state.wire62 = state.wire189 ^ state.wire62;
        state.wire67 = state.wire62 ^ state.wire67;
        state.wire16 = state.wire32 & ~state.wire16;
        state.wire16 = state.wire128 ^ state.wire16;
        // This reads wire164 as updated earlier, before wire164 is replaced by this AND-NOT and
        // mixed with wire151 into wire84.
        state.wire164 = state.wire16 & ~state.wire164;
        state.wire151 = state.wire32 & ~state.wire151;
        state.wire151 = state.wire80 ^ state.wire151;
        state.wire164 = state.wire151 ^ state.wire164;
        state.wire84 = state.wire164 ^ state.wire84;
        state.wire101 = state.wire101 & ~state.wire32;
        state.wire101 = state.wire71 ^ state.wire101;
        state.wire101 = state.wire101 ^ state.wire15;
        state.wire101 = ~state.wire101;
        // wire171, wire186 and wire31 are rebuilt from wire61 and wire15, and they end in the XOR
        // that forms wire91 for the wire140 update.
        state.wire171 = state.wire61 & state.wire171;
        state.wire171 = state.wire186 ^ state.wire171;
        state.wire186 = state.wire171 & ~state.wire15;
        state.wire186 = state.wire136 ^ state.wire186;
        state.wire31 = state.wire186 & ~state.wire31;
        state.wire171 = state.wire15 | state.wire171;
        state.wire171 = state.wire46 ^ state.wire171;
        state.wire31 = state.wire171 ^ state.wire31;
        state.wire91 = state.wire31 ^ state.wire91;
        // wire140 absorbs wire91. The last block crosses it with wire122, wire108, wire93, wire20,
        // wire12 and wire4 to update wire11 and wire97.
        state.wire140 = state.wire91 ^ state.wire140;
        state.wire91 = state.wire108 & ~state.wire140;
        state.wire95 = state.wire95 & ~state.wire140;
        state.wire95 = state.wire20 ^ state.wire95;
        state.wire95 = state.wire95 & state.wire122;
        state.wire31 = state.wire93 & state.wire140;
        state.wire171 = state.wire31 & ~state.wire122;
        state.wire171 = state.wire108 & state.wire171;
        state.wire171 = state.wire132 & ~state.wire171;
        state.wire46 = state.wire28 & ~state.wire140;
        state.wire46 = state.wire20 ^ state.wire46;
        // wire15 takes wire122 OR wire140 and is then widened with wire108. Its earlier value is
        // read near the top of the method, so after this call the next call sees this word there.
        state.wire15 = state.wire122 | state.wire140;
        state.wire186 = state.wire15 & ~state.wire108;
        state.wire15 = state.wire15 | state.wire108;
        state.wire136 = state.wire20 & ~state.wire140;
        state.wire136 = state.wire69 ^ state.wire136;
        state.wire136 = state.wire122 & ~state.wire136;
        state.wire61 = state.wire12 & ~state.wire140;
        state.wire61 = state.wire20 ^ state.wire61;
        state.wire61 = state.wire122 | state.wire61;
        state.wire61 = state.wire158 ^ state.wire61;
        state.wire61 = state.wire4 & ~state.wire61;
        state.wire71 = state.wire140 | state.wire20;
        state.wire71 = state.wire158 ^ state.wire71;
        state.wire164 = state.wire71 & ~state.wire122;
        state.wire164 = state.wire46 ^ state.wire164;
        state.wire95 = state.wire71 ^ state.wire95;
        state.wire61 = state.wire95 ^ state.wire61;
        state.wire95 = state.wire93 & ~state.wire140;
        state.wire71 = state.wire95 & ~state.wire122;
        state.wire71 = state.wire31 ^ state.wire71;
        state.wire91 = state.wire71 ^ state.wire91;
        state.wire71 = state.wire108 & state.wire95;
        state.wire46 = state.wire95 & ~state.wire122;
        state.wire184 = state.wire46 ^ state.wire184;
        state.wire184 = state.wire132 & state.wire184;
        state.wire184 = state.wire186 ^ state.wire184;
        state.wire184 = state.wire184 & ~state.wire64;
        state.wire95 = state.wire95 ^ state.wire122;
        state.wire95 = state.wire95 ^ state.wire108;
        state.wire186 = state.wire140 | state.wire158;
        state.wire186 = state.wire20 ^ state.wire186;
        state.wire46 = state.wire140 | state.wire20;
        state.wire46 = state.wire36 ^ state.wire46;
        state.wire46 = state.wire46 & ~state.wire122;
        state.wire151 = state.wire140 | state.wire12;
        state.wire151 = state.wire20 ^ state.wire151;
        state.wire151 = state.wire122 & ~state.wire151;
        state.wire151 = state.wire158 ^ state.wire151;
        state.wire151 = state.wire4 & state.wire151;
        state.wire80 = state.wire140 & ~state.wire122;
        state.wire80 = state.wire31 ^ state.wire80;
        state.wire36 = state.wire36 & ~state.wire140;
        state.wire36 = state.wire122 | state.wire36;
        state.wire36 = state.wire186 ^ state.wire36;
        state.wire151 = state.wire36 ^ state.wire151;
        state.wire158 = state.wire140 | state.wire158;
        state.wire158 = state.wire12 ^ state.wire158;
        state.wire46 = state.wire158 ^ state.wire46;
        state.wire46 = state.wire4 & state.wire46;
        state.wire46 = state.wire164 ^ state.wire46;
        state.wire164 = state.wire46 & state.wire124;
        state.wire164 = state.wire61 ^ state.wire164;
        // wire11 and wire97 absorb the two variants of wire46 combined with wire124 and wire61:
        // one uses AND with wire124, the other OR.
        state.wire11 = state.wire164 ^ state.wire11;
        state.wire46 = state.wire124 | state.wire46;
        state.wire46 = state.wire61 ^ state.wire46;
        state.wire97 = state.wire46 ^ state.wire97;
        // wire136, wire158 and wire46 are written last and not read again in this call. The next
        // call reads wire136 where wire94 is formed, wire158 where wire133 is formed, and wire46
        // in the very first group.
        state.wire136 = state.wire158 ^ state.wire136;
        state.wire136 = state.wire4 & ~state.wire136;
        state.wire158 = state.wire122 | state.wire140;
        state.wire46 = ~state.wire140;
    }
}
