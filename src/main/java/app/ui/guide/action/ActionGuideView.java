package app.ui.guide.action;

/**
 * The guide view that an ActionClickListener is bound to: PermissionGuideView.
 */
public interface ActionGuideView {
}
