// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup); a stand-in because no registry serves XPopup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
