// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the top-level functions the tree's com/brirolin Kotlin files use.
package com.brirolin.base.toolkit

/** A short identity of an object, for log lines. */
fun address(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))

/** The identity of the receiver, as address(obj). */
@JvmName("addressOfReceiver")
fun Any.address(): String = address(this)

/** The even number at or below value. */
fun toEven(value: Int): Int = value and 1.inv()
