/*
 * Gson model of three ad-type percentages. Each value is an int from 0 to 100, and any key missing
 * from the JSON leaves it at 0.
 */
package app.gamedata.cache;

import androidx.annotation.IntRange;

import com.google.gson.annotations.SerializedName;

public final class ProbabilityConfig {
    @SerializedName("ttInteractionProbability")
    @IntRange(from = 0, to = 100)
    private int ttInteractionProbability;

    @SerializedName("gdtInteractionProbability")
    @IntRange(from = 0, to = 100)
    private int gdtInteractionProbability;

    @SerializedName("ttNativeProbability")
    @IntRange(from = 0, to = 100)
    private int ttNativeProbability;

    public int getGdtInteractionProbability() {
        return gdtInteractionProbability;
    }

    public int getTtInteractionProbability() {
        return ttInteractionProbability;
    }

    public int getTtNativeProbability() {
        return ttNativeProbability;
    }
}
