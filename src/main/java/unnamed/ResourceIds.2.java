package unnamed;

/**
 * Abstract, so it is never instantiated; it only groups static ids. The fields are not final, so
 * each value is copied once when this class initializes and is not a compile-time constant. None
 * can be a switch case label, and assigning one changes only what later readers of that field see.
 */
public abstract class ResourceIds {
    public static int idUpperA = R.id.letter_A;
    public static int idUpperB = R.id.letter_B;
    public static int idUpperC = R.id.letter_C;
    public static int idUpperD = R.id.letter_D;
    public static int idUpperE = R.id.letter_E;
    public static int idUpperF = R.id.letter_F;
    public static int idUpperG = R.id.letter_G;
    public static int idUpperH = R.id.letter_H;
    public static int idUpperI = R.id.letter_I;
    public static int idUpperJ = R.id.letter_J;
    public static int idUpperK = R.id.letter_K;
    public static int idUpperL = R.id.letter_L;
    public static int idUpperM = R.id.letter_M;
    public static int idUpperN = R.id.letter_N;
    public static int idUpperO = R.id.letter_O;
    public static int idUpperP = R.id.letter_P;
    public static int idUpperQ = R.id.letter_Q;
    public static int idUpperR = R.id.letter_R;
    public static int idUpperS = R.id.letter_S;
    public static int idUpperT = R.id.letter_T;
    public static int idUpperU = R.id.letter_U;

    /**
     * Lower-case ids are separate fields, tied to their letters only by name.
     */
    public static int idLowerA = R.id.letter_small_A;
    public static int idLowerB = R.id.letter_small_B;
    public static int idLowerC = R.id.letter_small_C;
    public static int idLowerD = R.id.letter_small_D;
    public static int idLowerE = R.id.letter_small_E;
    public static int idLowerF = R.id.letter_small_F;
    public static int idLowerG = R.id.letter_small_G;
    public static int idLowerH = R.id.letter_small_H;
    public static int idLowerI = R.id.letter_small_I;
    public static int idLowerJ = R.id.letter_small_J;
    public static int idLowerK = R.id.letter_small_K;
    public static int idLowerL = R.id.letter_small_L;
    public static int idLowerM = R.id.letter_small_M;
    public static int idLowerN = R.id.letter_small_N;
    public static int idLowerO = R.id.letter_small_O;
    public static int idLowerP = R.id.letter_small_P;
    public static int idLowerQ = R.id.letter_small_Q;
    public static int idLowerR = R.id.letter_small_R;
    public static int idLowerS = R.id.letter_small_S;
    public static int idLowerT = R.id.letter_small_T;
    public static int idLowerU = R.id.letter_small_U;
    public static int idLowerV = R.id.letter_small_V;
    public static int idLowerW = R.id.letter_small_W;
    public static int idLowerX = R.id.letter_small_X;
    public static int idLowerY = R.id.letter_small_Y;
    public static int idLowerZ = R.id.letter_small_Z;
}
