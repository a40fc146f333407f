// Stand-in for Groupie (com.xwray.groupie, not served here): row click callback set on a GroupAdapter.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;

public interface OnItemClickListener {
    void onItemClick(@NonNull Item item, @NonNull View view);
}
