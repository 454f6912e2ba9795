package app.data.model;

/**
 * The reply to claiming a lottery prize: the bonus popup's texts (title, lines, coins, tips).
 */
public class AwardResponse extends BonusPopupResponse {
}
