package app.messaging

interface EventStoreKt : ResultCallback
