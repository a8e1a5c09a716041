package com.obdator.voodoo.structure

import com.obdator.voodoo.standard.Fail
import com.obdator.voodoo.structure.workflow.Feature

/**
 * A feature of a workflow, as the workflow collection hands it out.
 */
typealias BaseFeature = Feature<Any, Any, Fail>
