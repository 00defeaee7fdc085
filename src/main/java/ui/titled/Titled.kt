/*
 * Extends Named and adds no members of its own.
 */
package ui.titled

interface Titled : Named
