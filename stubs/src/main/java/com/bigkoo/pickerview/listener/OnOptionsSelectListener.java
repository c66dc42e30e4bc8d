// Stand-in for com.contrarywind:Android-PickerView (package com.bigkoo.pickerview), which no
// registry here serves. It holds only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the chosen index of each level when the picker is confirmed; v is the confirm button. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
