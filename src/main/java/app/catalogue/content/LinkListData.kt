package app.catalogue.content

import androidx.fragment.app.p_2

data class LinkListData(
    val title: String,
    val icon: String?
) : p_2()
