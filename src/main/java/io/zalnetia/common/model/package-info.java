/**
 * Marks this package as the Vert.x codegen module named model, without future-based APIs.
 */
@ModuleGen(name = "model", groupPackage = "io.zalnetia.common", useFutures = false)
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.ModuleGen;
