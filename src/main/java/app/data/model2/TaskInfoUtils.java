/*
 * Reads task details out of a possibly incomplete GameDetailData tree and reduces them to flags,
 * prompts, a status code and remaining time. Every method accepts null and walks the nested
 * objects one level at a time, so a missing level gives a default instead of an exception.
 * Permissions default to allowed, while isBind, isOfflineTimeChanged and isLike default to false,
 * and texts default to empty or null. restDay builds on restTimeInMills and isNotBind on isBind,
 * while allowDownload compares the device's major OS version with the game's maximum.
 */
package app.data.model2;

import android.os.Build;

import app.device.identity.DateFormats;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Task helpers
 */
public final class TaskInfoUtils {

    /**
     * Whether users allow downloads
     */
    public static final boolean downloadEnabled(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        // Only an explicit false from is_download disables downloads; a null game or missing
        // behavior data keeps them enabled.
        boolean disabled;
        if (game == null) {
            disabled = false;
        } else if (game.getUser_behavior() == null) {
            disabled = false;
        } else {
            UserBehaviorData behavior = game.getUser_behavior();
            disabled = !behavior.is_download();
        }

        return !disabled;
    }

    /**
     * Download button prompt
     */
    @org.jetbrains.annotations.Nullable
    public static final String downloadTip(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        if (game == null) {
            return null;
        }

        // Each missing level along page_info and then account_register returns null rather than an
        // empty tip.
        PageInfoData pageInfo = game.getPage_info();
        if (pageInfo == null) {
            return null;
        }

        AccountRegisterData accountRegister =
                pageInfo.getAccount_register();
        if (accountRegister == null) {
            return null;
        }

        return accountRegister.getDownload_tip();
    }

    /** reward collection availability */
    public static final boolean collectRewardEnabled(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        // Same rule as downloadEnabled but for is_award: only an explicit false blocks collecting
        // the reward.
        boolean disabled;
        if (game == null) {
            disabled = false;
        } else if (game.getUser_behavior() == null) {
            disabled = false;
        } else {
            UserBehaviorData behavior = game.getUser_behavior();
            disabled = !behavior.is_award();
        }

        return !disabled;
    }

    /** Is the current phone system allowed to be downloaded */
    public static final boolean allowDownload(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        try {
            // With no stated maximum, any OS version passes the comparison below.
            int maxOsInt = Integer.MAX_VALUE;
            if (game != null) {
                AppInfoData appInfo = game.getApp_info();
                if (appInfo != null) {
                    Integer maxOsVersion = appInfo.getMax_os_version();
                    if (maxOsVersion != null) {
                        maxOsInt = maxOsVersion;
                    }
                }
            }

            // Example: a RELEASE of "13.0.1" splits to "13"; with max_os_version 12 the method
            // returns false, and with 13 or no maximum it returns true.
            String release = Build.VERSION.RELEASE;
            char[] delimiters = new char[]{'.'};
            // Compare the major system version against the allowed maximum
            return !(maxOsInt < Integer.parseInt((String) kotlin.text.StringsKt.split(release,
                    delimiters, false, 0).get(0)));
        } catch (Exception e) {
            // Any failure, such as a release string whose first part is not an integer, is treated
            // as allowed.
            return true;
        }
    }

    /** Unbound */
    public static final boolean isNotBind(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        return !isBind(game);
    }

    /** bound */
    public static final boolean isBind(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        boolean bound;
        if (game == null) {
            bound = false;
        } else if (game.getAccount_info() == null) {
            bound = false;
        } else {
            AccountInfoData accountInfo = game.getAccount_info();
            bound = accountInfo.isBind();
        }

        return bound;
    }

    /** Task status */
    public static final int getStatus(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        // Returns 0 when the game or its schedule info is missing.
        return game == null ? 0 : (
                game.getSchedule_info() == null ? 0 :
                        game.getSchedule_info().getStatus());
    }

    /** Whether there are changes in the offline time of the task */
    public static final boolean isOfflineTimeChanged(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        boolean changed;
        if (game == null) {
            changed = false;
        } else if (game.getSchedule_info() == null) {
            changed = false;
        } else {
            ScheduleInfoData schedule = game.getSchedule_info();
            // Boolean.TRUE.equals treats a null flag as unchanged.
            changed = Boolean.TRUE.equals(schedule.is_change_end_at());
        }

        return changed;
    }

    /**
     * Modify the prompt for task offline time
     */
    @org.jetbrains.annotations.NotNull
    public static final String offlineTimeChangedMessage(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        // Returns the same status_notice text as pauseMessage, and gives an empty string when any
        // level is missing.
        String message;
        if (game == null) {
            message = "";
        } else {
            String fallback = "";
            if (game.getSchedule_info() == null) {
                message = fallback;
            } else {
                ScheduleInfoData schedule = game.getSchedule_info();
                String notice = schedule.getStatus_notice();
                message = notice == null ? fallback : notice;
            }
        }

        return message;
    }

    /** task suspended prompt */
    @org.jetbrains.annotations.NotNull
    public static final String pauseMessage(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        // Same lookup as offlineTimeChangedMessage: status_notice, or empty when the game,
        // schedule or notice is missing.
        String message;
        if (game == null) {
            message = "";
        } else {
            String fallback = "";
            if (game.getSchedule_info() == null) {
                message = fallback;
            } else {
                ScheduleInfoData schedule = game.getSchedule_info();
                String notice = schedule.getStatus_notice();
                message = notice == null ? fallback : notice;
            }
        }

        return message;
    }

    /** Whether the task is liked */
    public static final boolean isLike(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        boolean liked;
        if (game == null) {
            liked = false;
        } else if (game.getSchedule_info() == null) {
            liked = false;
        } else {
            ScheduleInfoData schedule = game.getSchedule_info();
            Integer like = schedule.is_like();
            // Only the value 1 counts as liked; null and every other number give false.
            liked = like != null && like.intValue() == 1;
        }

        return liked;
    }

    /** Task remaining time */
    public static final long restTimeInMills(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        try {
            // end_at is parsed with the shared standard format; if the value is absent or parsing
            // fails, the catch returns -1.
            SimpleDateFormat format = DateFormats.standard();
            long endTime = format.parse(game == null ? null :
                    game.getSchedule_info() == null ? null :
                            game.getSchedule_info().getEnd_at()).getTime();
            long now = System.currentTimeMillis();
            // Negative once the end time has passed.
            return endTime - now;
        } catch (Exception e) {
            return -1L;
        }

    }

    /** Task remaining days */
    public static final long restDay(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        // Example: 90,000,000 ms left gives 90,000 s and then 1 whole day. Zero or negative time,
        // including the -1 error value, gives -1.
        long days = restTimeInMills(game) <= 0L ? -1L :
                restTimeInMills(game) / 1000 / 86400;
        return days;
    }

    /**
     * Task label
     */
    @org.jetbrains.annotations.Nullable
    public static final List<GameLabelData> labelList(@org.jetbrains.annotations.Nullable
    GameDetailData game) {
        // Null when the game or its page info is missing, so callers must check before iterating.
        return game != null && game.getPage_info() != null ?
                game.getPage_info().getLabel_list() : null;
    }

    public TaskInfoUtils() {
        super();
    }
}
