/*
 * Declares a type with no fields or members.
 */
package com.example.pranksound.data.dto.recipes

class RecipesItem
