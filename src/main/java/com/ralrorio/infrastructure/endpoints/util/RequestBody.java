/*
 * Declares an annotation type whose only member is a string constant. The constant holds an
 * OpenAPI-style request body description with four content types, which reference the Pet and
 * PetForm schemas or a plain string.
 */
package com.ralrorio.infrastructure.endpoints.util;

public @interface RequestBody {
	/**
	 * The pieces are joined with tabs but no line breaks, so the JSON ends up as one long line.
	 */
	String requestBody = 
	"{" + 
	"\t\"requestBody\": {" + 
	"\t\t\"description\": \"Optional description in *Markdown*\"," + 
	"\t\t\"required\": true," + 
	"\t\t\"content\": {" + 
	"\t\t\t\"application/json\": {" + 
	"\t\t\t\t\"schema\": {" + 
	"\t\t\t\t\t\"$ref\": \"#/components/schemas/Pet\"" + 
	"\t\t\t\t}" + 
	"\t\t\t}," + 
	"\t\t\t\"application/xml\": {" + 
	"\t\t\t\t\"schema\": {" + 
	"\t\t\t\t\t\"$ref\": \"#/components/schemas/Pet\"" + 
	"\t\t\t\t}" + 
	"\t\t\t}," + 
	"\t\t\t\"application/x-www-form-urlencoded\": {" + 
	"\t\t\t\t\"schema\": {" + 
	"\t\t\t\t\t\"$ref\": \"#/components/schemas/PetForm\"" + 
	"\t\t\t\t}" + 
	"\t\t\t}," + 
	"\t\t\t\"text/plain\": {" + 
	"\t\t\t\t\"schema\": {" + 
	"\t\t\t\t\t\"type\": \"string\"" + 
	"\t\t\t\t}" + 
	"\t\t\t}" + 
	"\t\t}" + 
	"\t}" + 
	"}";
}
