/*
 * Has no members; two BaseRenderView hooks take it as their parameter.
 */
package app.ui.guide.model;

public class AdInfo {
}
