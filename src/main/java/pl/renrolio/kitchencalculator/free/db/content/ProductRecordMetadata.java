/*
 * Empty metadata subclass; ProductRecord keeps one instance for getMetadata.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import com.robotoworks.mechanoid.db.ActiveRecordMetadata;

final class ProductRecordMetadata extends ActiveRecordMetadata {
}
