package flutterdata

/**
 * An event of a Flutter container that its view model publishes to the container.
 */
class ContainerEvent
