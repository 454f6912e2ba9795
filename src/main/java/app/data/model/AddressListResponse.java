package app.data.model;

import java.util.List;

/**
 * The regions under one parent, as user/region.php answers (null when the reply has none).
 */
public class AddressListResponse extends BaseResponse2 {
    private List<Region> regions;

    public List<Region> getRegions() {
        return regions;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }
}
