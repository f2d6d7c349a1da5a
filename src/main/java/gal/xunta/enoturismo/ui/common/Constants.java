/*
 * Two separate code sets, each numbered 0 to 4: place filter categories and wine denominations.
 * Being zero-based and consecutive, each value can index a five-slot array.
 */
package gal.xunta.enoturismo.ui.common;

public class Constants {
    public static final int FILTER_ACOMODATIONS = 0;
    public static final int FILTER_CELLARS = 1;
    public static final int FILTER_SHOPS = 2;
    public static final int FILTER_RESTAURANTS = 3;
    public static final int FILTER_OTHERS = 4;

    public static final int MONTERREI = 0;
    public static final int O_RIBEIRO = 1;
    public static final int RIAS_BAIXAS = 2;
    public static final int RIBEIRA = 3;
    public static final int VALDEORRAS = 4;
}
