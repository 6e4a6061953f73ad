package app.common2;

import oo0OOoo.OooO0O0_2;

import o0O0OoOo.OooOo_2;

/**
 * Base class implementing the application injector.
 */
public abstract class HelperBaseAbstract implements AppCallback, OooO0O0_2.OooO0OO_2, OooOo_2 {
}
