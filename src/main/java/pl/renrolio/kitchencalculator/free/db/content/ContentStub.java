/*
 * Declares an empty package-private class with no fields or methods.
 */
package pl.renrolio.kitchencalculator.free.db.content;

class ContentStub
{
}
