/*
 * A subcategory with an Int id and a name, defaulting to 0 and "".
 */
package app.model

data class SubCategory(val id: Int = 0, val name: String = "")
