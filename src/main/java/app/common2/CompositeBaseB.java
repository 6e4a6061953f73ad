package app.common2;

import o0O0Oo.OooO_2;

import o0O0OoOo.OooOo_2;

import oo0OOoo.OooO00o_2;

/**
 * Base class implementing the component builder entry points.
 */
public abstract class CompositeBaseB implements OooO_2, OooO00o_2.OooO00o_3, OooOo_2 {
}
