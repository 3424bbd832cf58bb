/*
 * Signals a failed lookup, which PetAction turns into a player message.
 */
package ch.lannoza.bestbuds.pet

class NotFoundException(message: String) : Exception(message)
