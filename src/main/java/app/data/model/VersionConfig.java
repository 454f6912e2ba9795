/*
 * Groups a StableVersion and an UpgradeInfo side by side. Either one is null if never set, so
 * callers must check each before reading from it.
 */
package app.data.model;

public class VersionConfig {
    private StableVersion stable;
    private UpgradeInfo upgrade;

    public StableVersion getStable() {
        return this.stable;
    }

    public UpgradeInfo getUpgrade() {
        return this.upgrade;
    }

    public void setStable(StableVersion stable) {
        this.stable = stable;
    }

    public void setUpgrade(UpgradeInfo upgradeInfo) {
        this.upgrade = upgradeInfo;
    }
}
