package app.productlist2

import app.filter.section.GenderNode

val GenderSelectionMapper =
    { (selectedId, genders): Pair<Int, List<GenderNode>> ->
        var selection = selectedId
        if (selectedId < 0) selection =
            genders.first().id

        genders.map { SearchRepository2.Gender(it.id, it.name, it.id == selection) }

    }
