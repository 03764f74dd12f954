package com.telnerix.call.service;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToDoTileStateProvider implements Function0 {

    public final int kind;
    public final MutableStateFlow state;

    public ToDoTileStateProvider(MutableStateFlow mutableStateFlow, int i) {
        this.kind = i;
        this.state = mutableStateFlow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches receive the same flow and differ only in the reader, so the kind alone
        // decides which count is returned.
        switch (this.kind) {
            case 0:
                return ToDoTileService.readPendingCount(this.state);
            default:
                return ToDoTileService.readDoneCount(this.state);
        }
    }
}
