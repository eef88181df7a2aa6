/*
 * Uses reflection to set and read every declared field of CipherState as a long. It builds pairs
 * of states that share just one bit position and runs the same kind of transform on both, and the
 * results are compared in that position only.
 */
package unnamed;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Each transform works lane by lane: states that agree in one bit position still agree there. */
public class TransformsTest {

    /**
     * Tries bits 0, 17 and 63; every declared field of CipherState must be writable as a long, or
     * setLong throws.
     */
    private static void check(Function<CipherState, BlockTransform> make) throws Exception {
        Field[] fields = CipherState.class.getDeclaredFields();
        // The fixed seed makes each run build the same states.
        Random random = new Random(7);
        for (int bit : new int[]{0, 17, 63}) {
            CipherState a = new CipherState();
            CipherState b = new CipherState();
            long mask = 1L << bit;
            for (Field f : fields) {
                long value = random.nextLong();
                f.setLong(a, value);
                // b takes fresh random bits everywhere except the masked bit, which it copies from
                // a; with bit 63 the mask is the sign bit.
                f.setLong(b, (random.nextLong() & ~mask) | (value & mask));
            }
            long before = sum(a, fields);
            // Both transforms get zeroed 16-byte blocks, so the states are what differ between the
            // two runs.
            make.apply(a).transform(new byte[16], new byte[16]);
            make.apply(b).transform(new byte[16], new byte[16]);
            // Requires that a changed at all, so the per-bit comparison cannot pass just because
            // nothing ran.
            assertNotEquals("the network ran", before, sum(a, fields));
            for (Field f : fields) {
                assertEquals(f.getName(), f.getLong(a) & mask, f.getLong(b) & mask);
            }
        }
    }

    private static long sum(CipherState state, Field[] fields) throws Exception {
        long sum = 0;
        // Folds all fields into one hash; overflow wraps, which is harmless since the value is
        // only compared.
        for (Field f : fields) sum = sum * 31 + f.getLong(state);
        return sum;
    }

    @Test
    public void everyTransformKeepsItsLanesApart() throws Exception {
        check(BitsliceRound::new);
        check(BitslicedRound::new);
        check(BlockTransformer::new);
        check(PermutationRound::new);
        check(SboxTransform::new);
    }
}
