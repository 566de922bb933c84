// Receives the events a list row sends (clicks, timer ends …) as event objects.
package adapter

fun interface ItemListener {
    fun onItemClick(event: Any)
}
