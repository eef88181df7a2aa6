/*
 * Runs a long, fixed sequence of bitwise AND, AND-NOT, OR, XOR and NOT steps over the integer
 * registers of one CipherState object, and writes every result back into that same object.
 * BlockTransformer is created around one state and exposes the sequence through
 * BlockTransform.transform, which returns nothing: callers read the results from the state
 * afterwards. Registers serve as inputs, as scratch space and as outputs, and many are read,
 * overwritten and read again, so the exact order of the steps decides the result. Because the
 * operators are bitwise, each bit position of the registers runs the same Boolean function on its
 * own, with no carries between positions.
 */
package unnamed;

/**
 * Package-private and final, so only code in package unnamed can create it and no subclass can
 * change its behaviour. It holds nothing but the state reference, so two instances built on the
 * same CipherState act on the same registers.
 */
final class BlockTransformer implements BlockTransform {

    /**
     * Assigned only in the constructor; every call to transform reads and overwrites the fields
     * of this one object.
     */
    private CipherState state;

    /**
     * There is no null check here. A null state fails with a NullPointerException at the first
     * field read in transform, not at construction.
     */
    BlockTransformer(CipherState state) {
        // The reference is stored, not copied. Changes the caller makes to the CipherState between
        // calls are therefore seen by the next transform, and transform's writes are seen by every
        // other holder of that object.
        this.state = state;
    }

    // Boolean network over the shared state registers; the byte arrays are not touched.
    @Override
    public final void transform(byte[] input, byte[] output) {

        // These four steps compute regb = ((regA & regao) ^ regbJ | regQ) & ~regbu. They read the
        // incoming values of regbJ and regao, so they have to run before the steps further down
        // that overwrite those two registers. Moving them later would feed in scratch values
        // instead.
        state.regb = state.regA & state.regao;
        state.regb = state.regbJ ^ state.regb;
        state.regb = state.regb | state.regQ;
        // AND-NOT clears in the left operand every bit that is set in the right one. For example,
        // regb = 0b1100 and regbu = 0b1010 give 0b0100. Only the bit that was set in regb and
        // clear in regbu survives.
        state.regb = state.regb & ~state.regbu;
        state.regcv = state.regA & ~state.rege;
        state.regcv = state.regY ^ state.regcv;
        // Registers updated as "r = t ^ r" fold a fresh term into the value r carried in from
        // before the call. That carried value is part of the input, so the state object must
        // already hold the expected values before transform runs.
        state.regbO = state.regcv ^ state.regbO;
        // This step reads regbO as just updated by the step above, so regb takes in both the
        // earlier term and the fresh regcv term. Swapping the two lines would use the old regbO
        // instead.
        state.regb = state.regbO ^ state.regb;
        state.regcz = state.regA & ~state.regcz;
        state.regcz = state.regcC ^ state.regcz;
        state.regbI = state.regcz ^ state.regbI;
        state.regcs = state.regbI ^ state.regcs;
        // The step just before this folded regbI into regcs, so regbI's carried-in value has been
        // used and the register is reused here as scratch. The same reuse happens to regaW two
        // steps later, after it has been folded into regbS.
        state.regbI = state.regA & ~state.rege;
        state.regbI = state.regao ^ state.regbI;
        state.regaW = state.regbI ^ state.regaW;
        state.regbS = state.regaW ^ state.regbS;
        state.regaW = state.regA & ~state.regY;
        state.regS = state.regaW ^ state.regS;
        state.regam = state.regS ^ state.regam;
        // Overwriting regbJ is only possible here because its incoming value was already read when
        // regb was built at the top. From here on regbJ holds regQ & (regcy ^ (regA & regbJ))
        // mixed with regat, not its input.
        state.regbJ = state.regA & state.regbJ;
        state.regbJ = state.regcy ^ state.regbJ;
        state.regcm = state.regbJ ^ state.regcm;
        state.regbJ = state.regQ & state.regbJ;
        state.regbJ = state.regat ^ state.regbJ;
        // Taken together with the next line, this gives regcE = regQ & ~(regcE ^ regA). It keeps
        // only those bits of regQ at positions where the incoming regcE and regA agree, because
        // ~(x ^ y) is 1 exactly where x and y match.
        state.regcE = state.regcE ^ state.regA;
        state.regcE = state.regQ & ~state.regcE;
        state.regcE = state.regbx ^ state.regcE;
        state.regcE = state.regbu | state.regcE;
        state.regcE = state.regcm ^ state.regcE;
        // This is an XOR chain. regby absorbs regbs, regaX absorbs the new regby, regaE absorbs
        // the new regaX, and regf absorbs the new regaE. In the end regf is the incoming regf XOR
        // the original regbs, regby, regaX and regaE. Example: if all four of those are 1 at some
        // bit, their parity is 0 and that bit of regf is left unchanged.
        state.regby = state.regbs ^ state.regby;
        state.regaX = state.regby ^ state.regaX;
        state.regaE = state.regaX ^ state.regaE;
        state.regf = state.regaE ^ state.regf;
        // regaE is reassigned here from regv | regf, which discards the parity it held a moment
        // ago. That value now lives only inside regf, which the following steps read.
        state.regaE = state.regv | state.regf;
        state.regaX = state.regL | state.regaE;
        state.regby = state.regaE & ~state.regv;
        state.regaE = state.regaE & ~state.regL;
        state.regaE = state.regf ^ state.regaE;
        // regbs = regf & regv uses the regf just updated by the XOR chain. The next several steps
        // build terms from it before regbs is overwritten again.
        state.regbs = state.regf & state.regv;
        state.regcm = state.regL | state.regbs;
        state.regcm = state.regby ^ state.regcm;
        state.regcj = state.regcm ^ state.regcj;
        // These two lines give regby = regbs ^ (regL | regbs), which reduces to regL & ~regbs.
        // Every bit of regbs is also set in the OR, so XOR removes exactly those bits. Example:
        // regL = 0b0110 and regbs = 0b0011 give 0b0100.
        state.regby = state.regL | state.regbs;
        state.regby = state.regbs ^ state.regby;
        state.regbx = state.regbs & ~state.regL;
        state.regat = state.regL | state.regbs;
        state.regat = state.regD & state.regat;
        // regbs ^ (regbs & ~regL) reduces to regbs & regL, so after the next step regcy = regD &
        // ~(regbs & regL). Example: regbs = 0b0011 and regL = 0b0110 give 0b0010 before the mask
        // by regD.
        state.regcy = state.regbs & ~state.regL;
        state.regcy = state.regbs ^ state.regcy;
        state.regcy = state.regD & ~state.regcy;
        // From here regbs means regbY & ~regf. Every use of the earlier regf & regv value is
        // finished by this point, so reusing the register loses nothing that is still needed.
        state.regbs = state.regbY & ~state.regf;
        state.regX = state.regbs ^ state.regX;
        state.regX = state.regbr | state.regX;
        // regbs ^ (regH & ~regbs) equals regH | regbs, because the two operands never share a set
        // bit. The step after that then clears the bits that are set in regbr.
        state.regS = state.regH & ~state.regbs;
        state.regS = state.regbs ^ state.regS;
        state.regS = state.regS & ~state.regbr;
        state.regaW = state.regH & ~state.regbs;
        state.regaW = state.regf ^ state.regaW;
        state.regX = state.regaW ^ state.regX;
        // regH & ~regbs is computed a second time because regaW was overwritten by the two steps
        // in between. The value is the same as before, since neither regH nor regbs has changed
        // since the first computation.
        state.regaW = state.regH & ~state.regbs;
        state.regbI = state.regf | state.regbs;
        state.regao = state.regbI & ~state.regbr;
        state.regC = state.regbI ^ state.regC;
        state.regcz = state.regbI ^ state.regH;
        state.regbI = state.regH & state.regbI;
        state.regbI = state.regbs ^ state.regbI;
        state.regcC = state.regbI & ~state.regbr;
        state.regbO = state.regH & ~state.regf;
        state.regcv = state.regbr | state.regbO;
        state.regcv = state.regcz ^ state.regcv;
        state.regcv = state.regZ | state.regcv;
        // regcz is reused to hold regf ^ regv. Its previous value, regbI ^ regH, was read only by
        // the regcv step above, so that step has to run first.
        state.regcz = state.regf ^ state.regv;
        state.regaa = state.regcz & ~state.regL;
        state.regaa = state.regf ^ state.regaa;
        state.regck = state.regD & ~state.regcz;
        state.regck = state.regaE ^ state.regck;
        state.regck = state.regaG & ~state.regck;
        state.regaX = state.regcz ^ state.regaX;
        state.regaX = state.regD & ~state.regaX;
        state.regaX = state.regaa ^ state.regaX;
        // This recomputes regcz & ~regL because regaa was reassigned in between. This time the
        // result is XORed with regv rather than regf.
        state.regaa = state.regcz & ~state.regL;
        state.regaa = state.regv ^ state.regaa;
        state.regaE = state.regD & ~state.regaa;
        state.regaE = state.regf ^ state.regaE;
        state.regaE = state.regaG & state.regaE;
        state.regaE = state.regcj ^ state.regaE;
        state.regaa = state.regD & ~state.regaa;
        state.regaa = state.regby ^ state.regaa;
        state.regaa = state.regaG & ~state.regaa;
        state.regby = state.regD & ~state.regcz;
        state.regby = state.regcm ^ state.regby;
        state.regby = state.regaG & state.regby;
        state.regby = state.regaX ^ state.regby;
        // regaX has to read regby before the next line narrows regby to regby & regbr. If the two
        // lines were swapped, regaX would become just regbr.
        state.regaX = state.regbr | state.regby;
        state.regby = state.regby & state.regbr;
        state.regbx = state.regcz ^ state.regbx;
        state.regcy = state.regbx ^ state.regcy;
        state.regck = state.regcy ^ state.regck;
        state.regcy = state.regbr | state.regck;
        state.regcy = state.regaE ^ state.regcy;
        // regbe takes in the new regcy, and regcy is then rebuilt from that updated regbe and
        // regaP. Both values depend on this order.
        state.regbe = state.regcy ^ state.regbe;
        state.regcy = state.regaP ^ state.regbe;
        state.regck = state.regbr & state.regck;
        state.regck = state.regaE ^ state.regck;
        state.regci = state.regck ^ state.regci;
        // This makes regP equal to regP ^ regbB ^ (regci & regbp), using regci as updated in the
        // step just before. After that, regbp and regbB are overwritten with plain terms of regci
        // and regM.
        state.regbp = state.regci & state.regbp;
        state.regbp = state.regbB ^ state.regbp;
        state.regP = state.regbp ^ state.regP;
        state.regbp = state.regci ^ state.regM;
        state.regbB = state.regM & state.regci;
        state.regg = state.regci & ~state.regg;
        state.regg = state.regcr ^ state.regg;
        state.regaG = state.regg ^ state.regaG;
        // regg and regcr receive the same value, regM & ~regci. Likewise regag and regbB both hold
        // regM & regci, so later steps can combine copies of one term without recomputing it.
        state.regg = state.regM & ~state.regci;
        state.regcr = state.regM & ~state.regci;
        state.regag = state.regci & ~state.regag;
        state.regag = state.regcq ^ state.regag;
        state.regF = state.regag ^ state.regF;
        state.regag = state.regM & state.regci;
        state.regaF = state.regaF & ~state.regci;
        state.regaF = state.regcq ^ state.regaF;
        // Unlike most accumulation steps, regaF is rebuilt from its own masked value before regbY
        // is XORed in. This reads the regcq present here, before regcq is overwritten by the
        // regh/regL terms further down.
        state.regaF = state.regaF ^ state.regbY;
        state.regat = state.regbx ^ state.regat;
        state.regaa = state.regat ^ state.regaa;
        state.regaX = state.regaa ^ state.regaX;
        state.regI = state.regaX ^ state.regI;
        state.regbS = state.regI & state.regbS;
        state.regbS = state.regaq ^ state.regbS;
        state.regcf = state.regbS ^ state.regcf;
        state.regcs = state.regI & state.regcs;
        state.regcs = state.regcE ^ state.regcs;
        state.regh = state.regcs ^ state.regh;
        state.regam = state.regI & ~state.regam;
        state.regam = state.regaw ^ state.regam;
        state.regV = state.regam ^ state.regV;
        // Four registers receive the same value, regV & regF, because each one is later combined
        // with a different term of regN or regcl. Each copy is consumed separately before it is
        // overwritten.
        state.regam = state.regV & state.regF;
        state.regaw = state.regV & state.regF;
        state.regcs = state.regV & state.regF;
        state.regcE = state.regV & state.regF;
        state.regbJ = state.regI & ~state.regbJ;
        state.regbJ = state.regb ^ state.regbJ;
        state.regv = state.regbJ ^ state.regv;
        state.regbJ = state.regaG | state.regv;
        state.regby = state.regaa ^ state.regby;
        state.regbT = state.regby ^ state.regbT;
        // A run of steps that mask registers with regbT (AND, AND-NOT or OR) and then XOR in a
        // partner register. Most of them read a register's incoming value before overwriting it,
        // so these steps also depend on the values held before the call.
        state.regbk = state.regbk & state.regbT;
        state.regbk = state.regcp ^ state.regbk;
        state.regai = state.regai & state.regbT;
        state.regai = state.regaT ^ state.regai;
        state.regai = state.regai & ~state.regc;
        state.regai = state.regbk ^ state.regai;
        state.regbk = state.regbT & ~state.regaD;
        state.regbk = state.regct ^ state.regbk;
        state.regbk = state.regbk | state.regc;
        state.regct = state.regbT & ~state.regbM;
        state.regct = state.regt ^ state.regct;
        state.regct = state.regct | state.regc;
        state.regaQ = state.regbT & ~state.regaQ;
        state.regaQ = state.regbM ^ state.regaQ;
        state.regaQ = state.regc & state.regaQ;
        state.regae = state.regae & state.regbT;
        state.regae = state.regO ^ state.regae;
        state.regcp = state.regbT | state.regcp;
        state.regcp = state.regaD ^ state.regcp;
        state.regbk = state.regcp ^ state.regbk;
        state.regaQ = state.regcp ^ state.regaQ;
        state.regaY = state.regaY ^ state.regbT;
        state.regct = state.regaY ^ state.regct;
        state.regcl = state.regbT & state.regcl;
        state.regcl = state.regaT ^ state.regcl;
        state.regcl = state.regcl | state.regc;
        state.regcl = state.regae ^ state.regcl;
        state.regae = state.regt & ~state.regbT;
        state.regae = state.regc | state.regae;
        state.regaT = state.regbT & ~state.regaT;
        state.regaT = state.regaR ^ state.regaT;
        state.regae = state.regaT ^ state.regae;
        state.regaT = state.regbT & ~state.regy;
        state.regaT = state.regau ^ state.regaT;
        state.regaT = state.regaT & ~state.regc;
        state.regt = state.regt ^ state.regbT;
        state.regaT = state.regt ^ state.regaT;
        state.regbG = state.regbT & ~state.regbG;
        state.regbG = state.regcc ^ state.regbG;
        state.regbG = state.regc | state.regbG;
        state.regcB = state.regbT & state.regcB;
        state.regcB = state.regcD ^ state.regcB;
        state.regbG = state.regcB ^ state.regbG;
        // regcB and regcD both start as regH & ~regf. regcD is then reworked in the next two
        // steps, while regcB keeps this value until it is read further down.
        state.regcB = state.regH & ~state.regf;
        state.regcD = state.regH & ~state.regf;
        state.regcD = state.regbs ^ state.regcD;
        state.regcD = state.regcD & ~state.regbr;
        // regcc holds regbY | regf only long enough to derive regt, regau and regbs. It is then
        // reassigned to regbY & regf, so those three steps have to come before that reassignment.
        state.regcc = state.regbY | state.regf;
        state.regt = state.regH & ~state.regcc;
        state.regau = state.regH & ~state.regcc;
        state.regau = state.regbs ^ state.regau;
        state.regbs = state.regH & ~state.regcc;
        // regcc ^ (regH & ~regcc) reduces to regcc | regH, so regbs ends up as regbY | regf |
        // regH.
        state.regbs = state.regcc ^ state.regbs;
        state.regcc = state.regbY & state.regf;
        state.regaR = state.regf & ~state.regbY;
        state.regcD = state.regaR ^ state.regcD;
        state.regcD = state.regZ | state.regcD;
        state.regcD = state.regX ^ state.regcD;
        state.regX = state.regH & ~state.regaR;
        state.regX = state.regaR ^ state.regX;
        state.regX = state.regbr & ~state.regX;
        state.regX = state.regbO ^ state.regX;
        state.regX = state.regZ | state.regX;
        state.regbO = state.regf & ~state.regaR;
        state.regaY = state.regbr | state.regbO;
        state.regaN = state.regbO ^ state.regaN;
        state.regcv = state.regaN ^ state.regcv;
        state.regaN = state.regH & state.regaR;
        state.regaN = state.regaR ^ state.regaN;
        state.regcp = state.regaN & state.regbr;
        state.regcp = state.regbO ^ state.regcp;
        state.regcp = state.regZ | state.regcp;
        state.regao = state.regaN ^ state.regao;
        state.regao = state.regZ | state.regao;
        state.regbO = state.regbr | state.regaN;
        state.regbO = state.regbI ^ state.regbO;
        state.regcp = state.regbO ^ state.regcp;
        state.regaY = state.regaN ^ state.regaY;
        state.regaY = state.regaY & ~state.regZ;
        state.regaN = state.regbY ^ state.regf;
        state.regaW = state.regaN ^ state.regaW;
        state.regaW = state.regaW & ~state.regbr;
        state.regaW = state.regbs ^ state.regaW;
        state.regaY = state.regaW ^ state.regaY;
        state.regaY = state.regbt & ~state.regaY;
        state.regaY = state.regcp ^ state.regaY;
        // regbF takes in regaY and becomes a key input for the many steps that follow, most of
        // which combine it with regA, regk and regI. Every step before this one still sees the
        // earlier regbF.
        state.regbF = state.regaY ^ state.regbF;
        state.regaY = state.regA & state.regbF;
        state.regaY = state.regaY & ~state.regI;
        state.regaY = state.regbb | state.regaY;
        state.regcp = state.regk ^ state.regbF;
        state.regaW = state.regA & state.regcp;
        state.regbs = state.regcp ^ state.regA;
        state.regbO = state.regk & ~state.regbF;
        state.regbI = state.regA & state.regbO;
        state.regbI = state.regk ^ state.regbI;
        state.regaD = state.regbI | state.regI;
        state.regaD = state.regk ^ state.regaD;
        state.regaD = state.regbb | state.regaD;
        state.regbM = state.regA & state.regbO;
        state.regby = state.regI & ~state.regbM;
        state.regby = state.regk ^ state.regby;
        state.regaa = state.regI & ~state.regbM;
        state.regaa = state.regcp ^ state.regaa;
        state.regbM = state.regI & state.regbM;
        state.regbM = state.regA ^ state.regbM;
        state.regbM = state.regbM & ~state.regbb;
        state.regbM = state.regaa ^ state.regbM;
        state.regaa = state.regA & ~state.regbO;
        state.regaa = state.regbF ^ state.regaa;
        state.regb = state.regA & ~state.regbF;
        state.regb = state.regbF ^ state.regb;
        state.regbS = state.regb & ~state.regI;
        state.regbS = state.regA ^ state.regbS;
        state.regbS = state.regbb | state.regbS;
        state.regb = state.regb & ~state.regI;
        state.regct = state.regbF & ~state.regct;
        state.regct = state.regaQ ^ state.regct;
        // The steps from here build every basic two-input term of regh and the new regL. Example:
        // regh = 0b1010 and regL = 0b0110 give regct 0b1100, regaQ 0b0010, regaq 0b0100, regaX
        // 0b0100, regat 0b1110, regbx 0b1000 and regcq 0b1000. regaq and regaX agree because L &
        // ~(h & L) equals L & ~h.
        state.regL = state.regct ^ state.regL;
        state.regct = state.regh ^ state.regL;
        state.regaQ = state.regh & state.regL;
        state.regaq = state.regL & ~state.regaQ;
        state.regaX = state.regL & ~state.regh;
        state.regat = state.regh | state.regL;
        state.regbx = state.regat & ~state.regL;
        state.regcq = state.regh & ~state.regL;
        state.regcl = state.regbF & ~state.regcl;
        state.regcl = state.regbk ^ state.regcl;
        // regaL takes in the regbF-selected term here and then works as a mask in the regN section
        // below. Steps placed before this point would see the older regaL.
        state.regaL = state.regcl ^ state.regaL;
        state.regcl = state.regbF & state.regk;
        state.regcl = state.regA & state.regcl;
        state.regcl = state.regbO ^ state.regcl;
        state.regcl = state.regI & state.regcl;
        state.regbk = state.regk | state.regbF;
        state.regck = state.regA & ~state.regbk;
        state.regck = state.regbO ^ state.regck;
        state.regck = state.regck & ~state.regI;
        state.regbO = state.regbk ^ state.regA;
        state.regcl = state.regbO ^ state.regcl;
        state.regaD = state.regcl ^ state.regaD;
        state.regaW = state.regbk ^ state.regaW;
        state.regaW = state.regaW | state.regI;
        state.regaW = state.regbI ^ state.regaW;
        state.regai = state.regbF & ~state.regai;
        state.regai = state.regbG ^ state.regai;
        state.regap = state.regai ^ state.regap;
        state.regai = state.regA & ~state.regbF;
        state.regai = state.regI & ~state.regai;
        state.regbG = state.regA & state.regbF;
        state.regbG = state.regcp ^ state.regbG;
        state.regbG = state.regbG | state.regI;
        state.regbG = state.regk ^ state.regbG;
        state.regbG = state.regbG & ~state.regbb;
        state.regbG = state.regaW ^ state.regbG;
        state.regbG = state.regc & ~state.regbG;
        state.regbG = state.regaD ^ state.regbG;
        state.regbE = state.regbG ^ state.regbE;
        state.regaT = state.regbF & ~state.regaT;
        state.regaT = state.regae ^ state.regaT;
        state.regp = state.regaT ^ state.regp;
        state.regaT = state.regbF & ~state.regk;
        state.regae = state.regbF & ~state.regaT;
        state.regae = state.regI & ~state.regae;
        state.regae = state.regbb | state.regae;
        state.regae = state.regby ^ state.regae;
        state.regae = state.regc & ~state.regae;
        state.regb = state.regaT ^ state.regb;
        state.regb = state.regbb | state.regb;
        state.regb = state.regck ^ state.regb;
        state.regb = state.regc & state.regb;
        state.regb = state.regbM ^ state.regb;
        // regN takes in regb and becomes the main selector for the long section that follows. In
        // that section, many registers are built from regN with regF, regV, regh and regaL.
        state.regN = state.regb ^ state.regN;
        // regb is reused as scratch for regN & regF, and its carried value has just been used up
        // in regN. Two steps below, regck receives the same regV & regb as regbM did.
        state.regb = state.regN & state.regF;
        state.regbM = state.regV & state.regb;
        state.regbM = state.regN ^ state.regbM;
        state.regbM = state.regaL & ~state.regbM;
        state.regck = state.regV & state.regb;
        state.regby = state.regV & ~state.regN;
        state.regby = state.regF ^ state.regby;
        state.regby = state.regby | state.regaL;
        state.regbG = state.regN & state.regh;
        state.regaD = state.regh & ~state.regbG;
        state.regcE = state.regN ^ state.regcE;
        state.regaW = state.regV & ~state.regN;
        state.regcp = state.regN & ~state.regh;
        state.regcl = state.regF ^ state.regN;
        state.regbO = state.regV & ~state.regcl;
        state.regbO = state.regF ^ state.regbO;
        state.regbO = state.regaL & state.regbO;
        state.regbO = state.regN ^ state.regbO;
        state.regaE = state.regV & ~state.regcl;
        state.regaE = state.regb ^ state.regaE;
        state.regaE = state.regaE & ~state.regaL;
        state.regcz = state.regV & state.regcl;
        state.regcm = state.regV & state.regcl;
        state.regaw = state.regcl ^ state.regaw;
        state.regaw = state.regaw & ~state.regaL;
        state.regcj = state.regV & ~state.regcl;
        // regcu reads regp as updated by the regbF-masked step above. If that step came later,
        // regcu would get the incoming regp.
        state.regcu = state.regN & state.regp;
        state.regcA = state.regF | state.regN;
        state.regaW = state.regcA ^ state.regaW;
        state.regbh = state.regaW | state.regaL;
        state.regbh = state.regcm ^ state.regbh;
        state.regbM = state.regaW ^ state.regbM;
        state.regcA = state.regV & ~state.regcA;
        state.regcA = state.regb ^ state.regcA;
        state.regaw = state.regcA ^ state.regaw;
        state.regcA = state.regaL & state.regcA;
        state.regb = state.regh & ~state.regN;
        state.regaW = state.regF & ~state.regN;
        state.regcz = state.regaW ^ state.regcz;
        state.regby = state.regcz ^ state.regby;
        state.regcz = state.regaW | state.regaL;
        state.regcw = state.regV & ~state.regaW;
        state.regcs = state.regaW ^ state.regcs;
        state.regaV = state.regcs & ~state.regaL;
        state.regaV = state.regcE ^ state.regaV;
        state.regcs = state.regcs & ~state.regaL;
        state.regcs = state.regF ^ state.regcs;
        state.regaW = state.regaW | state.regN;
        state.regch = state.regV & state.regaW;
        state.regch = state.regch & ~state.regaL;
        state.regcj = state.regaW ^ state.regcj;
        state.regcj = state.regaL & state.regcj;
        state.regcj = state.regcm ^ state.regcj;
        state.regcm = state.regV & state.regaW;
        state.regcm = state.regaW ^ state.regcm;
        state.regcm = state.regcm & ~state.regaL;
        state.regcm = state.regcE ^ state.regcm;
        state.regcE = state.regN | state.regh;
        state.regaW = state.regcE & ~state.regh;
        state.regbj = state.regp | state.regaW;
        state.regbZ = state.regN & ~state.regF;
        state.regck = state.regbZ ^ state.regck;
        state.regcA = state.regck ^ state.regcA;
        state.regck = state.regck & ~state.regaL;
        state.regck = state.regN ^ state.regck;
        state.regcw = state.regbZ ^ state.regcw;
        state.regcz = state.regcw ^ state.regcz;
        state.regcw = state.regV & state.regbZ;
        state.regcw = state.regcl ^ state.regcw;
        state.regch = state.regcw ^ state.regch;
        state.regam = state.regbZ ^ state.regam;
        state.regcw = state.regam & ~state.regaL;
        state.regcw = state.regbZ ^ state.regcw;
        state.regam = state.regam & ~state.regaL;
        state.regam = state.regV ^ state.regam;
        state.regbZ = state.regN ^ state.regh;
        state.regcl = state.regA & state.regaT;
        state.regai = state.regcl ^ state.regai;
        state.regai = state.regai & ~state.regbb;
        state.regcl = state.regI & ~state.regaT;
        state.regcl = state.regbs ^ state.regcl;
        state.regai = state.regcl ^ state.regai;
        state.regae = state.regai ^ state.regae;
        state.regae = state.regae ^ state.regH;
        state.regaT = state.regA & ~state.regaT;
        state.regaT = state.regbk ^ state.regaT;
        state.regbk = state.regI & ~state.regaT;
        state.regbk = state.regaa ^ state.regbk;
        state.regbS = state.regbk ^ state.regbS;
        state.regbS = state.regc & ~state.regbS;
        state.regaT = state.regI & state.regaT;
        state.regaT = state.regbI ^ state.regaT;
        state.regaY = state.regaT ^ state.regaY;
        state.regbS = state.regaY ^ state.regbS;
        // regT takes in regbS, and then regbS and regaY both become regh & regT. regbx also
        // changes to regT & ~regbx, which reads the regh & ~regL value set earlier.
        state.regT = state.regbS ^ state.regT;
        state.regbS = state.regh & state.regT;
        state.regaY = state.regh & state.regT;
        state.regbx = state.regT & ~state.regbx;
        state.regt = state.regaN ^ state.regt;
        state.regcC = state.regt ^ state.regcC;
        state.regcB = state.regaN ^ state.regcB;
        state.regS = state.regcB ^ state.regS;
        state.regX = state.regS ^ state.regX;
        state.regS = state.regH & ~state.regaN;
        state.regS = state.regbY ^ state.regS;
        state.regS = state.regS & ~state.regZ;
        state.regS = state.regau ^ state.regS;
        state.regS = state.regbt & ~state.regS;
        state.regS = state.regX ^ state.regS;
        state.regu = state.regS ^ state.regu;
        // (rege | regu) & ~rege reduces to regu & ~rege. Example: regu = 0b0110 and rege = 0b0011
        // give 0b0100. The same value is built again directly further down, once regS has been
        // overwritten in between.
        state.regS = state.rege | state.regu;
        state.regS = state.regS & ~state.rege;
        state.regX = state.regK | state.regS;
        state.regX = state.rege ^ state.regX;
        // regau, regbY and regcB all start from the same regK | regS. Each copy is then combined
        // with a different term, so all three copies are needed.
        state.regau = state.regK | state.regS;
        state.regbY = state.regK | state.regS;
        state.regcB = state.regK | state.regS;
        state.regt = state.rege & ~state.regu;
        state.regt = state.regt & ~state.regK;
        state.regt = state.regS ^ state.regt;
        state.regt = state.regbK & ~state.regt;
        state.regS = state.regu & state.rege;
        state.regaT = state.rege & ~state.regS;
        state.regbI = state.regK | state.regaT;
        state.regbI = state.regS ^ state.regbI;
        state.regS = state.regu & ~state.rege;
        state.regau = state.regS ^ state.regau;
        state.regau = state.regbK & ~state.regau;
        state.regbk = state.regS & ~state.regK;
        state.regbk = state.regbK & ~state.regbk;
        state.regS = state.regS & ~state.regK;
        state.regS = state.regaT ^ state.regS;
        state.regau = state.regS ^ state.regau;
        state.regbk = state.regS ^ state.regbk;
        state.regS = state.regbK & state.regu;
        state.regaT = state.regu ^ state.rege;
        state.regbY = state.regaT ^ state.regbY;
        state.regS = state.regbY ^ state.regS;
        state.regbY = state.regbK & state.regaT;
        state.regbY = state.regX ^ state.regbY;
        state.regbY = state.regbY & state.regm;
        state.regX = state.regK | state.regaT;
        state.regX = state.regu ^ state.regX;
        state.regt = state.regX ^ state.regt;
        state.regbY = state.regt ^ state.regbY;
        state.regt = state.regbu & ~state.regbY;
        state.regbY = state.regbY & ~state.regbu;
        state.regX = state.regK | state.regaT;
        state.regX = state.rege ^ state.regX;
        state.regaa = state.regbK & ~state.regX;
        state.regaa = state.regcB ^ state.regaa;
        state.regaa = state.regm & state.regaa;
        state.regaa = state.regau ^ state.regaa;
        state.regt = state.regaa ^ state.regt;
        state.regal = state.regt ^ state.regal;
        // regal, just updated, selects between two values at each bit. For r = (regal & r) ^ s, a
        // bit is s where regal is 0 and r ^ s where regal is 1; with & ~ the roles are reversed.
        // The same pattern repeats for several registers in this run.
        state.regcw = state.regal & state.regcw;
        state.regcw = state.regck ^ state.regcw;
        state.regbM = state.regal & state.regbM;
        state.regbM = state.regcz ^ state.regbM;
        state.regaV = state.regal & ~state.regaV;
        state.regaV = state.regcm ^ state.regaV;
        state.regcs = state.regal & ~state.regcs;
        state.regcs = state.regch ^ state.regcs;
        state.regaE = state.regal & ~state.regaE;
        state.regaE = state.regaw ^ state.regaE;
        state.regbh = state.regal & state.regbh;
        state.regbh = state.regcj ^ state.regbh;
        state.regcA = state.regal & ~state.regcA;
        state.regcA = state.regby ^ state.regcA;
        state.regam = state.regal & state.regam;
        state.regam = state.regbO ^ state.regam;
        state.regbY = state.regaa ^ state.regbY;
        state.regab = state.regbY ^ state.regab;
        state.regX = state.regbK & ~state.regX;
        state.regX = state.rege ^ state.regX;
        state.regX = state.regm & ~state.regX;
        state.regX = state.regS ^ state.regX;
        state.regaT = state.regbK & state.regaT;
        state.regaT = state.regbI ^ state.regaT;
        state.regaT = state.regm & state.regaT;
        state.regaT = state.regbk ^ state.regaT;
        state.regbk = state.regbu & ~state.regaT;
        state.regbk = state.regX ^ state.regbk;
        state.regl = state.regbk ^ state.regl;
        // regP ^ (regl & ~regP) reduces to regl | regP. Three steps below, regP ^ (regl & regP)
        // reduces to regP & ~regl. Example: regl = 0b1100 and regP = 0b1010 give 0b1110 and
        // 0b0010.
        state.regbk = state.regl & ~state.regP;
        state.regbk = state.regP ^ state.regbk;
        state.regbI = state.regl & state.regP;
        state.regS = state.regl & state.regP;
        state.regS = state.regP ^ state.regS;
        state.regbY = state.regS & ~state.regbE;
        state.regbY = state.regbI ^ state.regbY;
        state.regS = state.regS & ~state.regbE;
        state.regbI = state.regl & ~state.regP;
        state.regaT = state.regaT & ~state.regbu;
        state.regaT = state.regX ^ state.regaT;
        state.regaT = state.regaT ^ state.regbt;
        // regX = regaT & ~regaF, and then regaa = regX | regaF reduces to regaT | regaF. That is
        // the same value regbO receives on the next line. Example: regaT = 0b1100 and regaF =
        // 0b1010 give regX 0b0100 and regaa = regbO = 0b1110.
        state.regX = state.regaT & ~state.regaF;
        state.regaa = state.regX | state.regaF;
        state.regbO = state.regaT | state.regaF;
        state.regby = state.regap | state.regbO;
        state.regcj = state.regap | state.regbO;
        state.regaw = state.regaT ^ state.regaF;
        state.regch = state.regaF & state.regaT;
        state.regcm = state.regaF & ~state.regaT;
        state.regcj = state.regcm ^ state.regcj;
        state.regcz = state.regaF & ~state.regcm;
        state.regck = state.regH & state.regaN;
        state.regck = state.regcc ^ state.regck;
        state.regbv = state.regck ^ state.regbv;
        state.regbv = state.regbv & ~state.regZ;
        state.regbv = state.regcC ^ state.regbv;
        state.regbv = state.regbt & state.regbv;
        state.regbv = state.regcD ^ state.regbv;
        // regbC takes in regbv and from here works as a selector for the next section. regbv is
        // then reused at once as rega ^ regbC, which reads the regbC just updated.
        state.regbC = state.regbv ^ state.regbC;
        state.regbv = state.rega ^ state.regbC;
        state.regcD = state.regK | state.regbC;
        state.regcC = state.regbC & ~state.regW;
        state.regcC = state.regbL ^ state.regcC;
        state.regcC = state.regE | state.regcC;
        state.regck = state.regba & ~state.regbC;
        state.regck = state.regcF ^ state.regck;
        state.regck = state.regE | state.regck;
        state.regca = state.regbC & ~state.regca;
        state.regca = state.regd ^ state.regca;
        state.regcC = state.regca ^ state.regcC;
        state.regca = state.regbC & state.rego;
        state.regca = state.regs ^ state.regca;
        state.regca = state.regE | state.regca;
        state.regca = state.regbv ^ state.regca;
        state.regbL = state.regbC & ~state.regbL;
        state.regbL = state.regW ^ state.regbL;
        state.regbL = state.regE | state.regbL;
        state.regW = state.regbC & state.regba;
        state.regW = state.regba ^ state.regW;
        state.regbv = state.regW & ~state.regE;
        state.regbv = state.regW ^ state.regbv;
        state.regbv = state.regbv | state.regM;
        state.regW = state.regbC & ~state.regaP;
        state.regs = state.regbe & state.regW;
        state.regd = state.regW ^ state.regbe;
        state.regd = state.regd & state.regK;
        state.regd = state.regd & ~state.regcF;
        state.regcc = state.regW & state.regK;
        state.regcg = state.regbC & ~state.regcg;
        state.regcg = state.regbH ^ state.regcg;
        state.regr = state.regcg ^ state.regr;
        state.regbv = state.regr ^ state.regbv;
        // regbi takes in regbv after regr has been updated by the regcg term, so regbi depends on
        // both. It then serves, with regl, regP and regbE, as an input to the terms that follow.
        state.regbi = state.regbv ^ state.regbi;
        state.regbv = state.regP ^ state.regbi;
        state.regr = state.regbv ^ state.regl;
        state.regr = state.regr | state.regbE;
        state.regcg = state.regl & ~state.regbv;
        state.regbH = state.regl & ~state.regbv;
        state.regbH = state.regbv ^ state.regbH;
        state.regbH = state.regbH | state.regbE;
        state.regt = state.regbi & ~state.regP;
        state.regbI = state.regt ^ state.regbI;
        state.regbI = state.regbE & state.regbI;
        state.regbI = state.regbk ^ state.regbI;
        state.regau = state.regbi & ~state.regt;
        state.regau = state.regl & ~state.regau;
        state.regau = state.regt ^ state.regau;
        state.regau = state.regau | state.regbE;
        state.regcB = state.regl & state.regt;
        state.regcB = state.regcB & ~state.regbE;
        state.regai = state.regt & ~state.regbE;
        state.regai = state.regl ^ state.regai;
        state.regcl = state.regt ^ state.regl;
        state.regbs = state.regcl | state.regbE;
        state.regbs = state.regbk ^ state.regbs;
        state.regbk = state.regl & ~state.regt;
        state.regbk = state.regbv ^ state.regbk;
        state.regbv = state.regbk | state.regbE;
        state.regbk = state.regbk ^ state.regbE;
        state.regi = state.regP & ~state.regbi;
        state.regcg = state.regi ^ state.regcg;
        state.regS = state.regcg ^ state.regS;
        state.regcg = state.regbi | state.regi;
        state.regaH = state.regl & state.regcg;
        state.regaH = state.regi ^ state.regaH;
        state.regcx = state.regbE & state.regcg;
        state.regcx = state.regcl ^ state.regcx;
        state.regcl = state.regl & state.regcg;
        state.regcl = state.regt ^ state.regcl;
        state.regcl = state.regcl ^ state.regbE;
        state.regce = state.regl & state.regcg;
        state.regce = state.regbi ^ state.regce;
        state.regce = state.regce | state.regbE;
        state.regi = state.regl & state.regi;
        state.regi = state.regt ^ state.regi;
        state.regce = state.regi ^ state.regce;
        state.regi = state.regl & state.regbi;
        state.regau = state.regi ^ state.regau;
        state.regi = state.regl & state.regbi;
        state.regt = state.regP & state.regbi;
        state.regi = state.regt ^ state.regi;
        state.regbH = state.regi ^ state.regbH;
        state.regt = state.regt ^ state.regl;
        state.regbv = state.regt ^ state.regbv;
        state.regt = state.regbi | state.regP;
        state.regt = state.regl & ~state.regt;
        state.regt = state.regcg ^ state.regt;
        state.regt = state.regt & ~state.regbE;
        state.regt = state.regaH ^ state.regt;
        state.regaS = state.regbC & ~state.regaS;
        state.regaS = state.regaU ^ state.regaS;
        state.regaS = state.regaS & ~state.regE;
        state.regaU = state.regaP ^ state.regbC;
        state.regcc = state.regaU ^ state.regcc;
        state.regcc = state.regcF | state.regcc;
        state.regaH = state.regbe & state.regbC;
        state.regcg = state.regaP & state.regbC;
        state.regaH = state.regcg ^ state.regaH;
        state.regaH = state.regK | state.regaH;
        state.regi = state.regbe & ~state.regcg;
        state.regi = state.regcg ^ state.regi;
        state.regi = state.regi & ~state.regcF;
        state.regbX = state.regbe & ~state.regcg;
        state.regbX = state.regW ^ state.regbX;
        state.regbX = state.regbX & ~state.regK;
        state.regbD = state.regbe & ~state.regcg;
        state.regbD = state.regbC ^ state.regbD;
        state.regbX = state.regbD ^ state.regbX;
        state.regd = state.regbX ^ state.regd;
        state.regd = state.regbK | state.regd;
        state.regbX = state.regbe & state.regcg;
        state.regbX = state.regW ^ state.regbX;
        state.regbX = state.regbX & ~state.regK;
        state.regbD = state.regbC & ~state.regcg;
        state.regbD = state.regbe & ~state.regbD;
        state.regbU = state.regbe & state.regcg;
        state.regbU = state.regK | state.regbU;
        state.regbU = state.regaU ^ state.regbU;
        state.regi = state.regbU ^ state.regi;
        state.regd = state.regi ^ state.regd;
        // regbn takes in regd and becomes the selector for the long run that follows. Many
        // registers there are rebuilt as (regbn & x) ^ y or (regbn & ~x) ^ y.
        state.regbn = state.regd ^ state.regbn;
        state.regaa = state.regbn & state.regaa;
        state.regaa = state.regcm ^ state.regaa;
        state.regaa = state.regap | state.regaa;
        state.regd = state.regbn & ~state.regcm;
        state.regd = state.regcm ^ state.regd;
        state.regi = state.regap | state.regd;
        state.regbU = state.regbn & ~state.regcm;
        state.regaU = state.regbn & state.regcm;
        state.regaU = state.regaF ^ state.regaU;
        state.regau = state.regbn & state.regau;
        state.regau = state.regbv ^ state.regau;
        state.regbv = state.regbn & state.regaT;
        state.regbv = state.regaw ^ state.regbv;
        state.regbQ = state.regap | state.regbv;
        state.regbw = state.regap | state.regbv;
        state.regan = state.regbn & state.regaw;
        state.regby = state.regan ^ state.regby;
        state.regan = state.regbn & state.regX;
        state.regbN = state.regbn & state.regaT;
        state.regbN = state.regbN & ~state.regap;
        state.regbN = state.regaU ^ state.regbN;
        state.regr = state.regbn & ~state.regr;
        state.regr = state.regai ^ state.regr;
        state.regr = state.regcf & state.regr;
        state.regX = state.regX ^ state.regbn;
        state.regX = state.regap | state.regX;
        state.regX = state.regd ^ state.regX;
        state.regd = state.regbn & state.regcm;
        state.regd = state.regcm ^ state.regd;
        state.regd = state.regd & ~state.regap;
        state.regai = state.regap & ~state.regbn;
        state.regcm = state.regbn & state.regcm;
        state.regcm = state.regaT ^ state.regcm;
        state.regcm = state.regap | state.regcm;
        state.regaU = state.regbn & ~state.regaT;
        state.regaU = state.regaF ^ state.regaU;
        state.regaM = state.regaU & state.regap;
        state.regaM = state.regbv ^ state.regaM;
        state.regbw = state.regaU ^ state.regbw;
        state.regch = state.regbn & state.regch;
        state.regch = state.regbO ^ state.regch;
        state.regbQ = state.regch ^ state.regbQ;
        state.regch = state.regbn & ~state.regaF;
        state.regch = state.regaT ^ state.regch;
        state.regcm = state.regch ^ state.regcm;
        state.regce = state.regbn & ~state.regce;
        state.regce = state.regt ^ state.regce;
        state.regch = state.regbn & ~state.regaT;
        state.regch = state.regbO ^ state.regch;
        state.regcB = state.regbn & ~state.regcB;
        state.regcB = state.regbk ^ state.regcB;
        state.regr = state.regcB ^ state.regr;
        // rego takes in regr just after regr absorbs the regcB term. regr is then reused at once
        // as scratch for a new term built from regbn and regaw.
        state.rego = state.regr ^ state.rego;
        state.regr = state.regbn & ~state.regaw;
        state.regr = state.regcz ^ state.regr;
        state.regr = state.regap | state.regr;
        state.regr = state.regch ^ state.regr;
        state.regch = state.regbn & state.regaT;
        state.regch = state.regaT ^ state.regch;
        state.regi = state.regch ^ state.regi;
        state.regcl = state.regcl | state.regbn;
        state.regcl = state.regt ^ state.regcl;
        state.regbH = state.regbn & ~state.regbH;
        state.regbH = state.regbI ^ state.regbH;
        state.regbH = state.regbH & state.regcf;
        state.regbH = state.regau ^ state.regbH;
        // regbb takes in regbH here. Earlier steps read regbb as a mask on many terms, and they
        // all saw its incoming value, not this one.
        state.regbb = state.regbH ^ state.regbb;
        state.regS = state.regbn & state.regS;
        state.regS = state.regbY ^ state.regS;
        state.regS = state.regcf & ~state.regS;
        state.regS = state.regce ^ state.regS;
        // regce receives the bitwise complement of the just-updated regS, so both forms stay
        // available. For the two's-complement ints or longs Java uses, ~x equals -x - 1: for
        // example, regS = 5 gives regce = -6, and 0 gives -1.
        state.regS = state.regS ^ state.regay;
        state.regce = ~state.regS;
        state.regbs = state.regbn & ~state.regbs;
        state.regbs = state.regcx ^ state.regbs;
        state.regbs = state.regcf & ~state.regbs;
        state.regbs = state.regcl ^ state.regbs;
        state.regbs = state.regbs ^ state.regK;
        state.regcl = ~state.regbs;
        state.regaw = state.regaw ^ state.regbn;
        state.regaa = state.regaw ^ state.regaa;
        state.regbR = state.regbC & state.regbR;
        state.regbR = state.regcF ^ state.regbR;
        state.regbL = state.regbR ^ state.regbL;
        state.regbL = state.regM | state.regbL;
        state.regbR = state.regbe & state.regbC;
        state.regbR = state.regbC ^ state.regbR;
        state.regbR = state.regbR & ~state.regK;
        state.regbR = state.regaP ^ state.regbR;
        state.regbR = state.regcF | state.regbR;
        state.regaw = state.regbe & ~state.regbC;
        state.regaw = state.regaw & ~state.regK;
        state.rega = state.regbC & ~state.rega;
        state.rega = state.regB ^ state.rega;
        state.regck = state.rega ^ state.regck;
        state.regbL = state.regck ^ state.regbL;
        state.regZ = state.regbL ^ state.regZ;
        state.regbL = state.regZ & ~state.regae;
        state.regck = state.regZ & ~state.regae;
        state.regav = state.regbC & ~state.regav;
        state.regav = state.regba ^ state.regav;
        state.regav = state.regav & ~state.regE;
        state.regbA = state.regbC & ~state.regbA;
        state.regbA = state.regaf ^ state.regbA;
        state.regaS = state.regbA ^ state.regaS;
        state.regaS = state.regaS & ~state.regM;
        state.regaS = state.regcC ^ state.regaS;
        state.regad = state.regaS ^ state.regad;
        state.regcs = state.regad & ~state.regcs;
        state.regcs = state.regcA ^ state.regcs;
        // This step and the next follow the same complement pattern: regbu takes in the new regcs,
        // and regcs is then overwritten with ~regbu. The pairs regam/regaE and regaI/regcw just
        // below work the same way.
        state.regbu = state.regcs ^ state.regbu;
        state.regcs = ~state.regbu;
        state.regam = state.regad & state.regam;
        state.regam = state.regaE ^ state.regam;
        state.regam = state.regam ^ state.regcF;
        state.regaE = ~state.regam;
        state.regcw = state.regad & ~state.regcw;
        state.regcw = state.regbh ^ state.regcw;
        state.regaI = state.regcw ^ state.regaI;
        state.regcw = ~state.regaI;
        state.regaV = state.regad & state.regaV;
        state.regaV = state.regbM ^ state.regaV;
        state.regk = state.regaV ^ state.regk;
        state.regaV = state.regbC ^ state.regbe;
        state.regaH = state.regaV ^ state.regaH;
        state.regaV = state.regaP | state.regbC;
        state.regbM = state.regbe & ~state.regaV;
        state.regbM = state.regcg ^ state.regbM;
        state.regcg = state.regbe & state.regaV;
        state.regcg = state.regaV ^ state.regcg;
        state.regcg = state.regK | state.regcg;
        state.regcg = state.regbM ^ state.regcg;
        state.regs = state.regaV ^ state.regs;
        state.regs = state.regs & ~state.regcF;
        state.regs = state.regcg ^ state.regs;
        state.regcg = state.regbe & ~state.regaV;
        state.regcg = state.regaP ^ state.regcg;
        state.regcg = state.regcg & ~state.regK;
        state.regcg = state.regcy ^ state.regcg;
        state.regcc = state.regcg ^ state.regcc;
        state.regcg = state.regbe & ~state.regaV;
        state.regcg = state.regW ^ state.regcg;
        state.regcg = state.regcg & state.regK;
        state.regcg = state.regaP ^ state.regcg;
        state.regbR = state.regcg ^ state.regbR;
        state.regbR = state.regbR | state.regbK;
        state.regbR = state.regs ^ state.regbR;
        // regf changes again here. All the earlier steps that read regf used the value left by the
        // opening XOR chain, while the steps from here read this newer value.
        state.regf = state.regbR ^ state.regf;
        state.regbR = state.regf & ~state.regaG;
        state.regs = state.regf & ~state.regae;
        state.regcg = state.regf & ~state.regs;
        state.regcg = state.regZ & ~state.regcg;
        state.regck = state.regs ^ state.regck;
        state.regW = state.regs ^ state.regZ;
        state.regcy = state.regZ & state.regs;
        state.regbM = state.regZ & state.regs;
        state.regbh = state.regf & ~state.regaG;
        state.regbh = state.regv ^ state.regbh;
        state.regcA = state.regf & ~state.regv;
        state.regaS = state.regf ^ state.regv;
        state.regcC = state.regaG | state.regaS;
        state.regbA = state.regaS & ~state.regaG;
        state.regaf = state.regaG | state.regaS;
        state.regba = state.regaS & ~state.regaG;
        state.rega = state.regZ & state.regf;
        state.regcx = state.regZ & ~state.regf;
        state.regbY = state.regaG | state.regf;
        state.regbY = state.regaS ^ state.regbY;
        state.regaS = state.regv | state.regf;
        state.regbH = state.regaG | state.regaS;
        state.regaS = state.regaS & ~state.regv;
        state.regau = state.regaG | state.regaS;
        state.regbH = state.regaS ^ state.regbH;
        state.regaS = state.regZ & state.regf;
        state.regbI = state.regZ & ~state.regf;
        state.regt = state.regae | state.regf;
        state.regch = state.regt ^ state.regZ;
        state.regcz = state.regZ & ~state.regt;
        state.regcz = state.regae ^ state.regcz;
        state.regcB = state.regZ & ~state.regt;
        state.regbL = state.regt ^ state.regbL;
        state.regbL = state.regaT & ~state.regbL;
        state.regt = state.regZ & ~state.regf;
        state.regt = state.regs ^ state.regt;
        // regbk = regf & regv, and then regbO = regv & ~regbk reduces to regv & ~regf. Example:
        // regf = 0b1100 and regv = 0b1010 give regbk 0b1000 and regbO 0b0010.
        state.regbk = state.regf & state.regv;
        state.regbO = state.regv & ~state.regbk;
        state.regcC = state.regbO ^ state.regcC;
        state.regba = state.regbO ^ state.regba;
        state.regaU = state.regaG | state.regbO;
        state.regaU = state.regbO ^ state.regaU;
        state.regbJ = state.regbk ^ state.regbJ;
        state.regbk = state.regae & ~state.regf;
        state.regbO = state.regZ & ~state.regbk;
        state.regcg = state.regbk ^ state.regcg;
        state.regaS = state.regbk ^ state.regaS;
        state.regbM = state.regbk ^ state.regbM;
        state.regbv = state.regbk | state.regf;
        state.regcy = state.regbv ^ state.regcy;
        state.regbO = state.regbv ^ state.regbO;
        state.regbO = state.regaT & state.regbO;
        state.regbv = state.regZ & ~state.regbk;
        state.regbv = state.regbk ^ state.regbv;
        state.regas = state.regZ & state.regbk;
        state.regas = state.regs ^ state.regas;
        state.regbI = state.regbk ^ state.regbI;
        state.regcb = state.regbk ^ state.regZ;
        state.regaK = state.regZ & state.regf;
        state.regaK = state.regae ^ state.regaK;
        state.regaJ = state.regae ^ state.regf;
        state.regR = state.regZ & state.regaJ;
        state.regR = state.regae ^ state.regR;
        state.regaO = state.regaJ ^ state.regZ;
        state.regcx = state.regaJ ^ state.regcx;
        state.regaJ = state.regv & ~state.regf;
        state.regbR = state.regaJ ^ state.regbR;
        state.regar = state.regf ^ state.regaG;
        // regaV holds regaP | regbC at this point, so this step reduces it to regaP & ~regbC
        // before regK takes it in.
        state.regaV = state.regaV & ~state.regbC;
        // regK has been read as an input across much of the sequence. It is overwritten only here,
        // so all of those reads saw its incoming value.
        state.regK = state.regK | state.regaV;
        state.regK = state.regbD ^ state.regK;
        state.regK = state.regK & ~state.regcF;
        state.regbD = state.regbe & ~state.regbC;
        state.regbD = state.regbC ^ state.regbD;
        state.regbX = state.regbD ^ state.regbX;
        state.regK = state.regbX ^ state.regK;
        state.regK = state.regK & ~state.regbK;
        state.regK = state.regcc ^ state.regK;
        state.regbl = state.regK ^ state.regbl;
        // After regbl takes in regK, regK is reused for regaL & ~regbl, alongside other terms of
        // the same pair. Example: regaL = 0b1100 and regbl = 0b1010 give regK = regbD = regbf
        // 0b0100, regcc 0b0110 and regbX = regbo 0b1110. regJ starts from regaL ^ (regaL &
        // ~regbl), which is regaL & regbl, or 0b1000.
        state.regK = state.regaL & ~state.regbl;
        state.regcc = state.regaL ^ state.regbl;
        state.regbX = state.regbl | state.regaL;
        state.regbD = state.regaL & ~state.regbl;
        state.regbo = state.regbl | state.regaL;
        state.regbf = state.regaL & ~state.regbl;
        state.regJ = state.regaL & ~state.regbl;
        state.regJ = state.regaL ^ state.regJ;
        state.regJ = state.regJ & state.regbi;
        state.regJ = state.regbE & ~state.regJ;
        state.regaA = state.regbC & ~state.regaA;
        state.regaA = state.regB ^ state.regaA;
        state.regav = state.regaA ^ state.regav;
        state.regav = state.regav | state.regM;
        state.regav = state.regca ^ state.regav;
        // regD takes in regav, and the run that follows is built from regD with regat, regL, regT
        // and regh. The terms computed before this step used the incoming regD.
        state.regD = state.regav ^ state.regD;
        state.regav = state.regat & ~state.regD;
        state.regav = state.regL ^ state.regav;
        state.regav = state.regT | state.regav;
        state.regca = state.regcq & ~state.regD;
        state.regca = state.regcq ^ state.regca;
        state.regaA = state.regca & ~state.regT;
        state.regcA = state.regcA & state.regD;
        state.regcA = state.regaU ^ state.regcA;
        state.regcA = state.regL & state.regcA;
        state.regB = state.regD | state.regat;
        state.regB = state.regh ^ state.regB;
        state.regB = state.regT & ~state.regB;
        state.regbA = state.regD & ~state.regbA;
        state.regbA = state.regbH ^ state.regbA;
        state.regbH = state.regaX & ~state.regD;
        state.regbV = state.regD | state.regL;
        state.regbV = state.regL ^ state.regbV;
        state.regaA = state.regbV ^ state.regaA;
        state.regbS = state.regbV ^ state.regbS;
        state.regbS = state.regab & ~state.regbS;
        state.regbS = state.regaA ^ state.regbS;
        state.regbV = state.regbV & ~state.regT;
        state.regaA = state.regD | state.regh;
        state.regbg = state.regT & ~state.regaA;
        state.regbg = state.regaX ^ state.regbg;
        state.regbg = state.regab & state.regbg;
        state.regn = state.regT & ~state.regaA;
        state.regn = state.regbH ^ state.regn;
        state.regbg = state.regn ^ state.regbg;
        state.regaA = state.regT & ~state.regaA;
        state.regaA = state.regL ^ state.regaA;
        state.regaA = state.regab & ~state.regaA;
        state.regaq = state.regD | state.regaq;
        state.regaq = state.regat ^ state.regaq;
        state.regbx = state.regaq ^ state.regbx;
        state.regaA = state.regbx ^ state.regaA;
        state.regbx = state.regct ^ state.regD;
        state.regbV = state.regbx ^ state.regbV;
        state.regcC = state.regcC & ~state.regD;
        state.regcC = state.regaU ^ state.regcC;
        state.regcC = state.regL & ~state.regcC;
        state.regaU = state.regaQ & ~state.regD;
        state.regaU = state.regcq ^ state.regaU;
        state.regaY = state.regaU ^ state.regaY;
        state.regaY = state.regab & state.regaY;
        state.regav = state.regaU ^ state.regav;
        state.regaQ = state.regaQ & ~state.regD;
        state.regaQ = state.regT & ~state.regaQ;
        state.regaQ = state.regbx ^ state.regaQ;
        state.regbh = state.regD & state.regbh;
        state.regbh = state.regar ^ state.regbh;
        state.regar = state.regT | state.regD;
        state.regaY = state.regar ^ state.regaY;
        state.regaf = state.regD | state.regaf;
        state.regaf = state.regaJ ^ state.regaf;
        state.regaf = state.regL & state.regaf;
        state.regaf = state.regbh ^ state.regaf;
        state.regaJ = state.regD & state.regaJ;
        state.regaJ = state.regau ^ state.regaJ;
        state.regaJ = state.regL & ~state.regaJ;
        state.regaJ = state.regbA ^ state.regaJ;
        state.regbA = state.regcq & ~state.regD;
        state.regbA = state.regct ^ state.regbA;
        state.regbA = state.regbA & ~state.regT;
        state.regbA = state.regca ^ state.regbA;
        state.regbA = state.regab & ~state.regbA;
        state.regbR = state.regD & state.regbR;
        state.regbR = state.regbY ^ state.regbR;
        state.regcC = state.regbR ^ state.regcC;
        state.regba = state.regD & ~state.regba;
        state.regba = state.regbJ ^ state.regba;
        state.regcA = state.regba ^ state.regcA;
        state.regba = state.regat & ~state.regD;
        state.regba = state.regaX ^ state.regba;
        state.regba = state.regba & ~state.regT;
        state.regba = state.regbx ^ state.regba;
        state.regbA = state.regba ^ state.regbA;
        state.regct = state.regD | state.regct;
        state.regct = state.regat ^ state.regct;
        state.regB = state.regct ^ state.regB;
        state.regB = state.regab & ~state.regB;
        state.regB = state.regbV ^ state.regB;
        state.regbV = state.regh & ~state.regD;
        state.regbV = state.regh ^ state.regbV;
        state.regbV = state.regbV & ~state.regT;
        state.regbV = state.regD ^ state.regbV;
        state.regbV = state.regab & state.regbV;
        state.regbV = state.regav ^ state.regbV;
        state.regcq = state.regcq & ~state.regD;
        state.regcq = state.regcq & state.regT;
        state.regcq = state.regab & ~state.regcq;
        state.regcq = state.regaQ ^ state.regcq;
        state.regaQ = state.regaP & ~state.regbC;
        state.regaQ = state.regbe & state.regaQ;
        state.regcD = state.regaQ ^ state.regcD;
        state.regcD = state.regcF | state.regcD;
        state.regcD = state.regaV ^ state.regcD;
        state.regcD = state.regcD & ~state.regbK;
        state.regaw = state.regaQ ^ state.regaw;
        state.regaw = state.regcF | state.regaw;
        state.regaw = state.regaH ^ state.regaw;
        state.regcD = state.regaw ^ state.regcD;
        // regx takes in the final regcD term, which is built from regaQ, regcF, regaV, regbK and
        // regaw.
        state.regx = state.regcD ^ state.regx;
        // As the last step, regaN receives regH & ~regaN. Its operand is the regaN value last set
        // from regbY ^ regf, not from the later values of those registers.
        state.regaN = state.regH & ~state.regaN;
    }

}
