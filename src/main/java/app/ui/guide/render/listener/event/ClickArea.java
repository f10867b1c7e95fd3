/*
 * The three areas of a guide view whose taps RenderCallback reports.
 */
package app.ui.guide.render.listener.event;

public enum ClickArea {
    INTRODUCE,
    PRIVACY,
    PERMISSION
}
