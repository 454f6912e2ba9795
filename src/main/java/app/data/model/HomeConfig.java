/*
 * Groups a list of AdSpaceItem entries with one PromptInfo; the list is held by reference, so
 * edits to the returned list show here.
 */
package app.data.model;

import java.util.List;

public class HomeConfig {
    private List<AdSpaceItem> ad_space;
    private PromptInfo prompt;

    public List<AdSpaceItem> getAd_space() {
        return this.ad_space;
    }

    public PromptInfo getPrompt() {
        return this.prompt;
    }

    public void setAd_space(List<AdSpaceItem> ad_space) {
        this.ad_space = ad_space;
    }

    public void setPrompt(PromptInfo prompt) {
        this.prompt = prompt;
    }
}
