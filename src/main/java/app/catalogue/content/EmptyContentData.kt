package app.catalogue.content

import androidx.fragment.app.p_2

//空コンテンツ
class EmptyContentData : p_2()
