/*
 * A CategoryGroup entry holding an Int id and a name.
 */
package app.model

data class CategoryItem(val id: Int = 0, val name: String = "")
