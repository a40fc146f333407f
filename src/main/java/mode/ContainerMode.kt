package mode

/**
 * How a Flutter container is shown; a container starts as None until its screen sets another.
 */
enum class ContainerMode {
    None
}
