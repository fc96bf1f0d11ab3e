package model;

// Synthetic backport helper
public final class DBManager$$ExternalSyntheticBackport0 {
}
