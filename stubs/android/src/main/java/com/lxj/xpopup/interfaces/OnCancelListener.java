// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup); a stand-in because no registry serves XPopup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
