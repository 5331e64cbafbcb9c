/*
 * Concrete provider; its matcher, actions and open helper all come from MyDBContentProviderBase.
 */
package pl.renrolio.kitchencalculator.free.db.content;

public class MyDBContentProvider extends MyDBContentProviderBase {}
