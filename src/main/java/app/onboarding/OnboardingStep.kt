/*
 * Lists the onboarding steps, each with a message and an option string resource and a gaLabel. It
 * also nests the gender, category and fashion-taste option enums used in those steps.
 * buildOptionsByGender builds a new map from GenderOption name to the categories and fashion
 * tastes offered for that gender, and getFashionTastesFor reads one fashion-taste list from it.
 * Option type values are string resource ids, which the label mappers match against model names to
 * get a gaLabel. fromGaLabel maps a label back to a gender.
 */
package app.onboarding

import com.dorritor.kr.catalogue.R

/**
 * List of available on-boarding steps of the application.
 */
enum class OnboardingStep(
    val message: Int, val option: Int, val gaLabel: String
) {
    /**
     * The three selection steps use two different title resources for message and option.
     */
    GENDER(
        message = R.string.text_personalization_onboarding_select_multiple_option_gender_title_01,
        option = R.string.text_personalization_onboarding_select_multiple_option_gender_title_02,
        gaLabel = "gender"
    ),
    CATEGORY(
        message = R.string.text_personalization_onboarding_select_multiple_option_category_title_01,
        option = R.string.text_personalization_onboarding_select_multiple_option_category_title_02,
        gaLabel = "category"
    ),
    FASHION_TASTE(
        message = R.string.text_personalization_onboarding_select_multiple_option_style_title_01,
        option = R.string.text_personalization_onboarding_select_multiple_option_style_title_02,
        gaLabel = "fashion_taste"
    ),
    /**
     * The notification and location steps use one resource for both message and option.
     */
    NOTIFICATION(
        message = R.string.text_personalization_onboarding_turn_on_push_notification_title,
        option = R.string.text_personalization_onboarding_turn_on_push_notification_title,
        gaLabel = "push_notification"
    ),
    LOCATION(
        message = R.string.text_personalization_onboarding_share_your_location_title,
        option = R.string.text_personalization_onboarding_share_your_location_title,
        gaLabel = "location_setting"
    );

    /**
     * Nesting the options here makes other files import them as
     * OnboardingStep.Companion.GenderOption and so on.
     */
    companion object {
        private var allNewOnboardings: List<OnboardingStep> = kotlin.collections.listOf()

        /**
         * Rebuilds the whole map on each call and copies the list into a new ArrayList, so
         * changing the result touches nothing shared; for example, MEN gives five options,
         * MEN_CLEAN through MEN_GRAPHIC_AND_LOGOS, while KIDS and BABY give an empty list.
         */
        fun getFashionTastesFor(gender: GenderOption): ArrayList<FashionTasteOption> {
            val fashionTastes = arrayListOf<FashionTasteOption>()
            // The map is keyed by enum name, and all four GenderOption values have an entry, so
            // genderData is never null for any gender.
            val genderData = buildOptionsByGender()[gender.name]

            // toList makes a copy before addAll; with a null entry the result would simply stay
            // empty.
            genderData?.fashionTasteList?.let { fashionTastes.addAll(it.toList()) }

            return fashionTastes
        }

        /**
         * Get the available options in the onboarding based on the gender value
         */
        fun buildOptionsByGender(): HashMap<String, NewOnboardingData> {
            // A fresh HashMap per call, so a caller may edit it without changing later results;
            // each list keeps the order written here.
            val options = hashMapOf<String, NewOnboardingData>()

            // Nine categories, the only list with MATERNITY_CLOTHES, and six fashion tastes, the
            // only list with WOMEN_CUTE.
            options[GenderOption.WOMEN.name] = NewOnboardingData(
                categoryList = listOf<CategoryOption>(
                    CategoryOption.OUTERWEAR,
                    CategoryOption.TOPS,
                    CategoryOption.BOTTOMS,
                    CategoryOption.DRESSES_AND_SKIRT,
                    CategoryOption.INNERWEAR_AND_UNDERWEAR,
                    CategoryOption.LOUNGEWEAR_AND_HOME,
                    CategoryOption.SPORT_UTILITY_WEAR,
                    CategoryOption.ACCESSORIES,
                    CategoryOption.MATERNITY_CLOTHES
                ), fashionTasteList = listOf<FashionTasteOption>(
                    FashionTasteOption.WOMEN_CLEAN,
                    FashionTasteOption.WOMEN_CUTE,
                    FashionTasteOption.WOMEN_CASUAL,
                    FashionTasteOption.WOMEN_ACTIVE,
                    FashionTasteOption.WOMEN_LOUNGE,
                    FashionTasteOption.WOMEN_GRAPHIC_AND_LOGOS
                )
            )

            // Seven categories, leaving out DRESSES_AND_SKIRT and MATERNITY_CLOTHES, and five
            // fashion tastes, one for each style shared with women.
            options[GenderOption.MEN.name] = NewOnboardingData(
                categoryList = listOf<CategoryOption>(
                    CategoryOption.OUTERWEAR,
                    CategoryOption.TOPS,
                    CategoryOption.BOTTOMS,
                    CategoryOption.INNERWEAR_AND_UNDERWEAR,
                    CategoryOption.LOUNGEWEAR_AND_HOME,
                    CategoryOption.SPORT_UTILITY_WEAR,
                    CategoryOption.ACCESSORIES
                ), fashionTasteList = listOf<FashionTasteOption>(
                    FashionTasteOption.MEN_CLEAN,
                    FashionTasteOption.MEN_CASUAL,
                    FashionTasteOption.MEN_ACTIVE,
                    FashionTasteOption.MEN_LOUNGE,
                    FashionTasteOption.MEN_GRAPHIC_AND_LOGOS
                )
            )

            // Eight categories, with LOUNGEWEAR in place of LOUNGEWEAR_AND_HOME, and no fashion
            // tastes, so getFashionTastesFor(KIDS) is empty.
            options[GenderOption.KIDS.name] = NewOnboardingData(
                categoryList = listOf<CategoryOption>(
                    CategoryOption.OUTERWEAR,
                    CategoryOption.TOPS,
                    CategoryOption.BOTTOMS,
                    CategoryOption.DRESSES_AND_SKIRT,
                    CategoryOption.INNERWEAR_AND_UNDERWEAR,
                    CategoryOption.LOUNGEWEAR,
                    CategoryOption.SPORT_UTILITY_WEAR,
                    CategoryOption.ACCESSORIES
                ), fashionTasteList = emptyList()
            )

            // The kids list without SPORT_UTILITY_WEAR: seven categories and no fashion tastes.
            options[GenderOption.BABY.name] = NewOnboardingData(
                categoryList = listOf<CategoryOption>(
                    CategoryOption.OUTERWEAR,
                    CategoryOption.TOPS,
                    CategoryOption.BOTTOMS,
                    CategoryOption.DRESSES_AND_SKIRT,
                    CategoryOption.INNERWEAR_AND_UNDERWEAR,
                    CategoryOption.LOUNGEWEAR,
                    CategoryOption.ACCESSORIES
                ), fashionTasteList = emptyList()
            )

            return options
        }

        /**
         * Enum representation of the available genders.
         */
        enum class GenderOption(val type: Int, val gaLabel: String) {
            /**
             * type is a string resource id; gaLabel is the lower-case text that fromGaLabel
             * compares against.
             */
            WOMEN(type = R.string.text_personalization_onboarding_select_gender_women, gaLabel = "women"), MEN(
                type = R.string.text_personalization_onboarding_select_gender_men, gaLabel = "men"
            ),
            KIDS(type = R.string.text_personalization_onboarding_select_gender_kids, gaLabel = "kids"), BABY(
                type = R.string.text_personalization_onboarding_select_gender_baby, gaLabel = "baby"
            );

            companion object {
                /**
                 * Exact, case-sensitive match on gaLabel, with any other text falling back to
                 * WOMEN; for example, "kids" gives KIDS, but "Kids" or "girls" gives WOMEN.
                 */
                fun fromGaLabel(text: String): GenderOption {
                    return GenderOption.values().firstOrNull { text == it.gaLabel } ?: WOMEN
                }
            }
        }

        /**
         * Enum representation of the available categories.
         */
        enum class CategoryOption(val type: Int, val gaLabel: String) {
            /**
             * OUTERWEAR, TOPS, BOTTOMS, INNERWEAR_AND_UNDERWEAR and ACCESSORIES appear in all four
             * gender lists of buildOptionsByGender.
             */
            OUTERWEAR(
                type = R.string.text_personalization_onboarding_select_category_outerwear, gaLabel = "outer"
            ),
            TOPS(
                type = R.string.text_personalization_onboarding_select_category_tops, gaLabel = "tops"
            ),
            BOTTOMS(
                type = R.string.text_personalization_onboarding_select_category_bottoms, gaLabel = "bottoms"
            ),
            DRESSES_AND_SKIRT(
                type = R.string.text_personalization_onboarding_select_category_dresses_and_skirts, gaLabel = "dresses"
            ),
            INNERWEAR_AND_UNDERWEAR(
                type = R.string.text_personalization_onboarding_select_category_innerwear_and_underwear, gaLabel = "innerwear"
            ),
            LOUNGEWEAR_AND_HOME(
                type = R.string.text_personalization_onboarding_select_category_loungewear_and_home, gaLabel = "loungewear"
            ),
            SPORT_UTILITY_WEAR(
                type = R.string.text_personalization_onboarding_select_category_sport_utility_wear, gaLabel = "sport_utility"
            ),
            ACCESSORIES(
                type = R.string.text_personalization_onboarding_select_category_accessories, gaLabel = "accessories"
            ),
            /**
             * Offered only in the WOMEN list of buildOptionsByGender.
             */
            MATERNITY_CLOTHES(
                type = R.string.text_personalization_onboarding_select_category_maternity_clothes, gaLabel = "maternity"
            ),
            /**
             * Shares gaLabel "loungewear" with LOUNGEWEAR_AND_HOME but has its own type resource,
             * so CategoryLabelMapper gives both the same label; it appears only in the KIDS and
             * BABY lists.
             */
            LOUNGEWEAR(
                type = R.string.text_personalization_onboarding_select_category_sweaters_cardigans, gaLabel = "loungewear"
            );

            companion object
        }

        /**
         * Enum representation of options in each available fashion taste.
         */
        enum class FashionTasteOption(val type: Int, val img: Int, val gaLabel: String) {
            /**
             * img is a drawable resource; the women and men entries of one style share type and
             * gaLabel and differ only in img.
             */
            WOMEN_CLEAN(
                type = R.string.text_personalization_onboarding_select_style_clean,
                img = R.drawable.women_fashion_clean,
                gaLabel = "clean"
            ),
            /**
             * The only style with no men counterpart.
             */
            WOMEN_CUTE(
                type = R.string.text_personalization_onboarding_select_style_cute,
                img = R.drawable.women_fashion_cute,
                gaLabel = "cute"
            ),
            WOMEN_CASUAL(
                type = R.string.text_personalization_onboarding_select_style_casual,
                img = R.drawable.women_fashion_casual,
                gaLabel = "casual"
            ),
            WOMEN_ACTIVE(
                type = R.string.text_personalization_onboarding_select_style_active,
                img = R.drawable.women_fashion_active,
                gaLabel = "active"
            ),
            WOMEN_LOUNGE(
                type = R.string.text_personalization_onboarding_select_style_lounge,
                img = R.drawable.women_fashion_lounge,
                gaLabel = "lounge"
            ),
            WOMEN_GRAPHIC_AND_LOGOS(
                type = R.string.text_personalization_onboarding_select_style_graphic_logos,
                img = R.drawable.women_fashion_graphic,
                gaLabel = "graphic_logos"
            ),
            /**
             * Same type as WOMEN_CLEAN, so in the associateBy map of FashionTasteLabelMapper this
             * later entry replaces the women one; the label is "clean" either way.
             */
            MEN_CLEAN(
                type = R.string.text_personalization_onboarding_select_style_clean,
                img = R.drawable.men_fashion_clean,
                gaLabel = "clean"
            ),
            MEN_CASUAL(
                type = R.string.text_personalization_onboarding_select_style_casual,
                img = R.drawable.men_fashion_casual,
                gaLabel = "casual"
            ),
            MEN_ACTIVE(
                type = R.string.text_personalization_onboarding_select_style_active,
                img = R.drawable.men_fashion_active,
                gaLabel = "active"
            ),
            MEN_LOUNGE(
                type = R.string.text_personalization_onboarding_select_style_lounge,
                img = R.drawable.men_fashion_lounge,
                gaLabel = "lounge"
            ),
            MEN_GRAPHIC_AND_LOGOS(
                type = R.string.text_personalization_onboarding_select_style_graphic_logos,
                img = R.drawable.men_fashion_graphic,
                gaLabel = "graphic_logos"
            );

            companion object
        }
    }
}
