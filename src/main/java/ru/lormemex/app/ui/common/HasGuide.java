/*
 * One-method contract for screens able to start their onboarding guide.
 */
package ru.lormemex.app.ui.common;

public interface HasGuide {
    void startGuide();
}
