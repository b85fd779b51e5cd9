// Stand-in for XPopup's PopupAnimator (com.lxj.xpopup); a stand-in because no registry serves XPopup.
// Popups here show without animation, so only the type exists.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
