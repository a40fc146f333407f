/*
 * Four gender groups as plain constants, with no fields or behaviour.
 */
package app.filter.model

enum class Gender {
	MEN,
	WOMEN,
	KIDS,
	BABY
}
