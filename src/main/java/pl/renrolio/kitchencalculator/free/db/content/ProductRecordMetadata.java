package pl.renrolio.kitchencalculator.free.db.content;

/**
 * An empty subclass. Its single instance is held in ProductRecord.metadata.
 */
final class ProductRecordMetadata extends com.robotoworks.mechanoid.a.c {
}
