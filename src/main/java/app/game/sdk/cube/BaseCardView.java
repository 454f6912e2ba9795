package app.game.sdk.cube;

/** The view side of a cube card, driven by a BaseCardPresenter. */
public interface BaseCardView {
}
