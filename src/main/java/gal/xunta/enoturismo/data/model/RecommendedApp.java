/*
 * Immutable description of one app card: a name, a tagline, two int drawable ids for background
 * and logo, and the package name that RecommendedAppsFragment appends to its store prefix, all set
 * once in the constructor.
 */
package gal.xunta.enoturismo.data.model;

public class RecommendedApp {

    private final String name;
    private final String tagline;
    private final int background;
    private final int logo;
    private final String packageName;

    public RecommendedApp(String name, String tagline, int background, int logo, String packageName) {
        this.name = name;
        this.tagline = tagline;
        this.background = background;
        this.logo = logo;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getTagline() {
        return tagline;
    }

    public int getBackground() {
        return background;
    }

    public int getLogo() {
        return logo;
    }

    public String getPackageName() {
        return packageName;
    }
}
