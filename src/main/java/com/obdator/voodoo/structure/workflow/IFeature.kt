package com.obdator.voodoo.structure.workflow

import com.obdator.voodoo.standard.Either

/**
 * This interface defines the structure of what a "feature" is within the context of a **Process**.
 * A *Feature* describes an operation or set of steps that must occur to complete that amount of work.
 *
 * ##### Usage
 * Implement this interface to provide the functionality of a Feature within a workflow.
 * The *start* function provides a process that will occur. This process can be of any complexity;
 * use the functionality provided with the *Feature* class to help make development easier.
 */
interface IFeature<in In, Out, out Error> {
    /**
     * function to start the feature.
     *
     * @return returns a [Status] of either a **Comply** feature or a **Deny** feature
     */
    suspend fun start(dataIn: In):
        Either<Status.Comply<Out>, Status.Deny<@UnsafeVariance Error>>
}
