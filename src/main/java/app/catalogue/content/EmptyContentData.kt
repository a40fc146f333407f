package app.catalogue.content

//空コンテンツ
class EmptyContentData : CmsLayoutData()
