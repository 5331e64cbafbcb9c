package pl.renrolio.kitchencalculator.free.db.content;

/**
 * An empty subclass. Its single instance is held in UnitRecord.metadata.
 */
final class UnitRecordMetadata extends com.robotoworks.mechanoid.a.c {
}
