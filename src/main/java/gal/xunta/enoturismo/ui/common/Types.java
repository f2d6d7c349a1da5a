/*
 * Named integer type codes for places, grouped into wine sites, food and drink, trade and lodging.
 * They are not consecutive, so they are identifiers to match, not indexes.
 */
package gal.xunta.enoturismo.ui.common;

public class Types {
    public static final int PAZO = 36;
    public static final int CELLAR = 150;

    public static final int RESTAURANT = 142;
    public static final int DISTILLERY = 388;

    public static final int SPECIALIZED_TRADE_CENTER = 387;

    public static final int RURAL_TOURISM = 134;
    public static final int HOTEL = 129;
    public static final int PENSION = 135;

    public static final int TOURIST_HOMES = 1000220;
}
