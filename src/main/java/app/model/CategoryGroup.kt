/*
 * A named group whose items are CategoryItem entries, empty by default.
 */
package app.model

data class CategoryGroup(val id: Int = 0, val name: String = "", val items: List<CategoryItem> = emptyList())
