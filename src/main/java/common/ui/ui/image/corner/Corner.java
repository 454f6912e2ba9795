package common.ui.ui.image.corner;

/**
 * A corner of a rounded image.
 */
public enum Corner {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
